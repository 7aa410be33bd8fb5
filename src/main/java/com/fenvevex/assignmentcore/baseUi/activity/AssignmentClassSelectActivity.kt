/*
 * Lists classrooms from AssignmentClassSelectViewModel and opens the assignment screen for the one
 * the user picks. The intent for that screen arrives as a Parcelable extra on the launching
 * intent. For each selection it is copied, and the chosen classroom is added to the copy, along
 * with the first book when the class has any. Every list the LiveData emits builds a fresh adaptor
 * and attaches it to the RecyclerView.
 */
package com.fenvevex.assignmentcore.baseUi.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.assignmentcore.R
import com.fenvevex.assignmentcore.baseUi.adaptor.AssignmentClassRoomListAdaptor
import com.fenvevex.assignmentcore.baseUi.pojo.IAssignmentClassSelectListener
import com.fenvevex.assignmentcore.baseUi.viewModel.AssignmentClassSelectViewModel
import com.fenvevex.core.dao.ClassDetailEntry
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssignmentClassSelectActivity : Hilt_AssignmentClassSelectActivity() {
    private val viewModel: AssignmentClassSelectViewModel by viewModels()
    internal var intentAssignmentActivity: Intent? = null
    private var intentDetailActivity: Intent? = null
    var adaptor: AssignmentClassRoomListAdaptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_assignment_class_select)

        // Each of these is null when the launching intent lacks that key.
        intentAssignmentActivity = intent.getParcelableExtra("intentAssignmentActivity")
        intentDetailActivity = intent.getParcelableExtra("intentDetailActivity")

        val classAssignmentText = findViewById<MaterialTextView>(R.id.classRelatedText)
        classAssignmentText.setText("Select a Class")

        val backButton = findViewById<MaterialButton>(R.id.backButton)
        backButton.setOnClickListener {
            finish()
        }

        viewModel.getClassRoomEntries().observe(this,
            object : Observer<List<ClassDetailEntry>> {
                override fun onChanged(entries: List<ClassDetailEntry>) {
                    // A new adaptor replaces the stored one on every emission instead of updating
                    // the existing adaptor.
                    adaptor = AssignmentClassRoomListAdaptor(
                        this@AssignmentClassSelectActivity,
                        entries,
                        object : IAssignmentClassSelectListener {
                            override fun onClassRoomSelected(classDetailEntry: ClassDetailEntry) {
                                // Copying the stored intent keeps extras added for one selection
                                // from building up on the template used by later selections.
                                val intent = Intent(intentAssignmentActivity)
                                // The cast makes putExtra resolve to its Parcelable overload; it
                                // throws if classRoom is not Parcelable.
                                intent.putExtra("classRoomEntry", classDetailEntry.classRoom as Parcelable)
                                val books = classDetailEntry.books
                                // Only the first book is sent. A null or empty list adds no
                                // bookEntry extra.
                                if (!books.isNullOrEmpty() && books.size > 0) {
                                    intent.putExtra("bookEntry", books[0])
                                }
                                startActivity(intent)
                            }
                        })
                    val classSelectListRv = findViewById<RecyclerView>(R.id.classRoomRecyclerView)
                    classSelectListRv.setAdapter(adaptor)
                }
            })
    }
}
