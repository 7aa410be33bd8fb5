// Hand-written stand-in for the Kotlin Android Extensions synthetics (no compiler plugin exists for this Kotlin):
// same package and names as the generated accessors, so the app's import lines compile unchanged.
package kotlinx.android.synthetic.main.top_profile_layout.view

import android.view.View
import com.fenvevex.teacherapp.R

val View.profileImage: android.widget.ImageView get() = findViewById(R.id.profileImage)
val View.profileText: com.google.android.material.textview.MaterialTextView get() = findViewById(R.id.profileText)
