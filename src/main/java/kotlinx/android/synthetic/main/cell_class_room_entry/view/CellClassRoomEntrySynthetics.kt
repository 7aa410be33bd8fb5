// Hand-written stand-in for the Kotlin Android Extensions synthetics (no compiler plugin exists for this Kotlin):
// same package and names as the generated accessors, so the app's import lines compile unchanged.
package kotlinx.android.synthetic.main.cell_class_room_entry.view

import android.view.View
import com.fenvevex.teacherapp.R

val View.classCellLayout: android.widget.LinearLayout get() = findViewById(R.id.classCellLayout)
val View.gradeText: com.google.android.material.textview.MaterialTextView get() = findViewById(R.id.gradeText)
val View.sectionText: com.google.android.material.textview.MaterialTextView get() = findViewById(R.id.sectionText)
val View.subjectText: com.google.android.material.textview.MaterialTextView get() = findViewById(R.id.subjectText)
