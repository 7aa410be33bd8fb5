// Hand-written stand-in for the Kotlin Android Extensions synthetics (no compiler plugin exists for this Kotlin):
// same package and names as the generated accessors, so the app's import lines compile unchanged.
package kotlinx.android.synthetic.main.cell_class_room_new.view

import android.view.View
import com.fenvevex.teacherapp.R

val View.createClassCellLayout: android.widget.LinearLayout get() = findViewById(R.id.createClassCellLayout)
