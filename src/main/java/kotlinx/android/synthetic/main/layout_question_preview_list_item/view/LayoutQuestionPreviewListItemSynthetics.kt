// Hand-written stand-in for the Kotlin Android Extensions synthetics (no compiler plugin exists for this Kotlin):
// same package and names as the generated accessors, so the app's import lines compile unchanged.
package kotlinx.android.synthetic.main.layout_question_preview_list_item.view

import android.view.View
import com.fenvevex.assignmentstudent.R

val View.questionWebView: android.webkit.WebView get() = findViewById(R.id.questionWebView)
