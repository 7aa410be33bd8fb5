/*
 * Lets the user rename a class's section and saves the change through EditClassNameViewModel. The
 * class's identity arrives as intent extras and is copied into the view model. A text watcher
 * keeps a live name preview and the button colour in step with what is typed. The continue button
 * checks the name and the network before saving. After a successful save, a ClassRoomUpdatedEvent
 * is posted on the default EventBus and the screen closes.
 */
package com.fenvevex.classroomdetail.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.viewModel.EditClassNameViewModel
import com.fenvevex.core.event.ClassRoomUpdatedEvent
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class EditClassNameActivity : Hilt_EditClassNameActivity() {

    var progressDialog = CustomProgressDialogComponent.Builder()
    private val viewModel by viewModels<EditClassNameViewModel>()

    /**
     * Holds the current text of the edit field; it starts as the original section, so pressing
     * continue without typing is rejected as unchanged.
     */
    var updatedSectionName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_edit_name)

        viewModel.apply {
            // When extras are missing, the id falls back to 0 and the text fields to empty
            // strings, so the screen still opens.
            classId = intent.getLongExtra("classId", 0)
            subject = intent.getStringExtra("subject") ?: ""
            grade = intent.getStringExtra("grade") ?: ""
            section = intent.getStringExtra("section") ?: ""

            updatedSectionName = section
        }

        // Preview format: grade "7", section "B" and subject "Math" give "Class 7B | Math".
        findViewById<MaterialTextView>(R.id.updatedClassNameText).text = "Class ${viewModel.grade}${viewModel.section} | ${viewModel.subject}"

        // The text is set before the watcher is added, so this initial value does not reach
        // onTextChanged.
        findViewById<AppCompatEditText>(R.id.classNameEditText).setText(viewModel.section)
        findViewById<AppCompatEditText>(R.id.classNameEditText).requestFocus()

        findViewById<AppCompatEditText>(R.id.classNameEditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updatedSectionName = s.toString()
                findViewById<MaterialTextView>(R.id.updatedClassNameText).text = "Class ${viewModel.grade}${s} | ${viewModel.subject}"
                enableButtonColor()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            finish()
        }

        findViewById<MaterialButton>(R.id.continueButton).setOnClickListener {

            Utility.hideKeyboard(this, it)

            // A blank name (whitespace only counts as blank) or the original section is refused
            // with a toast, and no request is made.
            if (updatedSectionName.isNullOrBlank() || updatedSectionName == viewModel.section) {
                Toast.makeText(this, "Please enter a valid or new name", Toast.LENGTH_SHORT).show()
            } else {
                if (Utility.hasNetworkAvailable(this)) {
                    updateClassSectionName()
                } else {
                    // When offline, a no-connection view is shown through the fragment manager
                    // instead of saving.
                    Utility.createInternetNotAvailableHolder(supportFragmentManager)
                }
            }
        }
    }

    private fun updateClassSectionName() {

        // The dialog is shown before the request. The returned LiveData is observed with this
        // activity as owner, and the dialog is dismissed on every emission, whether it is null, a
        // failure or a success.
        viewModel.viewModelScope.launch {
            progressDialog.show(this@EditClassNameActivity)
            viewModel.updateClassSectionName(updatedSectionName).observe(this@EditClassNameActivity) {
                if (it != null) {
                    if (it.isSuccessful) {
                        // Listeners on the default EventBus learn that the class changed; the
                        // event is posted before the screen finishes.
                        EventBus.getDefault().post(ClassRoomUpdatedEvent())
                        finish()
                    } else Toast.makeText(this@EditClassNameActivity, "Something went wrong!!", Toast.LENGTH_SHORT).show()
                }

                progressDialog.dismiss()
            }
        }
    }

    private fun enableButtonColor() {

        // Only the colour changes: grey for a blank name, accent otherwise. The button stays
        // clickable, and the click handler does the real validation.
        if (updatedSectionName.isNullOrBlank()) {
            findViewById<MaterialButton>(R.id.continueButton).setBackgroundColor(ContextCompat.getColor(this, R.color.separator_grey))
        } else {
            findViewById<MaterialButton>(R.id.continueButton).setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
