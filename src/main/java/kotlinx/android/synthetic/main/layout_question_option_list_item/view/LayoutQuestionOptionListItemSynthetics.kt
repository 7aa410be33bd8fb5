// Hand-written stand-in for the Kotlin Android Extensions synthetics (no compiler plugin exists for this Kotlin):
// same package and names as the generated accessors, so the app's import lines compile unchanged.
package kotlinx.android.synthetic.main.layout_question_option_list_item.view

import android.view.View
import com.fenvevex.assignmentstudent.R

val View.optionIndex: android.widget.TextView get() = findViewById(R.id.optionIndex)
val View.optionAnswer: android.widget.TextView get() = findViewById(R.id.optionAnswer)
