/*
 * Lists the user's classes and opens the detail screen for the class that is tapped. Each list
 * emitted by the view model's classRoomEntries builds a new adaptor, which is then set on the
 * recycler view. The tap listener starts ClassRoomDetailActivity with the class's classId and
 * subject as extras. A view event is tracked once each time the screen is created.
 */
package com.fenvevex.classroomdetail.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.adaptor.ClassRoomListRecyclerAdaptor
import com.fenvevex.classroomdetail.ui.pojo.IClassSelectListener
import com.fenvevex.classroomdetail.ui.viewModel.ClassRoomDetailViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ClassSelectActivity: Hilt_ClassSelectActivity() {

    private val viewModel by viewModels<ClassRoomDetailViewModel>()
    /**
     * This is null until the first list arrives, and it is replaced on every later emission.
     */
    var adaptor: ClassRoomListRecyclerAdaptor? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_select)

        findViewById<MaterialTextView>(R.id.classRelatedText).text = "Your Classes"

        findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            finish()
        }

        // The observer is tied to this activity's lifecycle, and each new list builds a fresh
        // adaptor rather than updating the existing one.
        viewModel.classRoomEntries.observe(this) {

            adaptor = ClassRoomListRecyclerAdaptor(this, it, object : IClassSelectListener{
                override fun onClassRoomSelected(classRoomEntry: ClassRoomEntry) {

                    val intent = Intent(this@ClassSelectActivity, ClassRoomDetailActivity::class.java)
                    // Only classId and subject are sent to the next screen; grade and section are
                    // not passed on.
                    intent.putExtra("classId", classRoomEntry.classId)
                    intent.putExtra("subject", classRoomEntry.subject)
                    startActivity(intent)
                }
            })
            val recyclerView = findViewById<RecyclerView>(R.id.classRoomRecyclerView)
            recyclerView.adapter = adaptor

        }

        // This runs on every onCreate, so a screen recreated after a configuration change logs the
        // event again.
        val eventName = resources.getString(R.string.view_view_all_subjects)
        viewModel.trackEvent(eventName)
    }
}
