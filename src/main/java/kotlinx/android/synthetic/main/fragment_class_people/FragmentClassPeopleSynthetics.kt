// Hand-written stand-in for the Kotlin Android Extensions synthetics (no compiler plugin exists for this Kotlin):
// same package and names as the generated accessors, so the app's import lines compile unchanged.
package kotlinx.android.synthetic.main.fragment_class_people

import android.view.View
import androidx.fragment.app.Fragment
import com.fenvevex.classroomdetail.R

/**
 * Each getter looks the view up again on every read and caches nothing. requireView throws while
 * the fragment has no view, so these work only while its view exists.
 */
val Fragment.createClassText: com.google.android.material.textview.MaterialTextView get() = requireView().findViewById(R.id.createClassText)
/**
 * The declared type becomes findViewById's type argument, so reading the property fails with a
 * cast error if the view under this id is another class.
 */
val Fragment.shareClassDetailButton: com.google.android.material.button.MaterialButton get() = requireView().findViewById(R.id.shareClassDetailButton)
val Fragment.teacherText: com.google.android.material.textview.MaterialTextView get() = requireView().findViewById(R.id.teacherText)
val Fragment.studentText: com.google.android.material.textview.MaterialTextView get() = requireView().findViewById(R.id.studentText)
/**
 * Every id in these accessors resolves through the classroomdetail module's R imported above.
 */
val Fragment.teacherRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.teacherRecyclerView)
val Fragment.studentRecyclerView: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.studentRecyclerView)
val Fragment.teacherViewLayout: android.widget.LinearLayout get() = requireView().findViewById(R.id.teacherViewLayout)
val Fragment.studentViewLayout: android.widget.LinearLayout get() = requireView().findViewById(R.id.studentViewLayout)
/**
 * Typed as plain View, so any widget class under this id is accepted.
 */
val Fragment.dataSeparatorView: View get() = requireView().findViewById(R.id.dataSeparatorView)
val Fragment.classDataSeparatorView: View get() = requireView().findViewById(R.id.classDataSeparatorView)
val Fragment.emptyClassView: androidx.constraintlayout.widget.ConstraintLayout get() = requireView().findViewById(R.id.emptyClassView)
val Fragment.teacherStudentView: androidx.core.widget.NestedScrollView get() = requireView().findViewById(R.id.teacherStudentView)
