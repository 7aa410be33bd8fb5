// Hand-written stand-in for the Kotlin Android Extensions synthetics (no compiler plugin exists for this Kotlin):
// same package and names as the generated accessors, so the app's import lines compile unchanged.
package kotlinx.android.synthetic.main.view_classroom_icons.view

import android.view.View
import com.fenvevex.teacherapp.R

val View.chatButton: com.google.android.material.button.MaterialButton get() = findViewById(R.id.chatButton)
val View.classRoomRecyclerView: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.classRoomRecyclerView)
val View.viewAllButton: com.google.android.material.button.MaterialButton get() = findViewById(R.id.viewAllButton)
