/*
 * A compound view that inflates grade_layout into itself, shows one numeric grade, and reports
 * taps on its inner layout through a listener. setData fills the text, stores the value and
 * registers the listener; until it runs, taps do nothing because the listener is null. select and
 * reset swap the inner layout's background between the selected and plain rounded drawables.
 */
package com.fenvevex.classroomcreate.ui.helper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomcreate.R
import com.fenvevex.classroomcreate.ui.pojo.IGradeSelectListener

class GradeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var gradeListener: IGradeSelectListener? = null
    var gradeValue: Int = 0

    val grade: Int get() = gradeValue

    init {
        // Inflate the view and attach it as a child
        setView()
    }

    private fun setView() {
        LayoutInflater.from(context).inflate(R.layout.grade_layout, this)
        // Set up click listener after inflating
        findViewById<LinearLayout>(R.id.gradeLayout).setOnClickListener {
            // Reports the stored gradeValue, not the shown text, so both stay in sync only through
            // setData.
            gradeListener?.onGradeSelected(gradeValue)
        }
    }

    fun setData(gradeVal: Int, isSelected: Boolean, listener: IGradeSelectListener) {
        this.gradeValue = gradeVal
        findViewById<MaterialTextView>(R.id.grade).apply {
            text = gradeVal.toString()
        }
        // A false isSelected does not call reset, so a reused view keeps an earlier highlight
        // until reset is called.
        if (isSelected) select()

        this.gradeListener = listener
    }

    fun reset() {
        findViewById<LinearLayout>(R.id.gradeLayout).run {
            background = this@GradeLayout.context?.getDrawable(R.drawable.rounded_rectagle)
        }
    }

    fun select() {
        findViewById<LinearLayout>(R.id.gradeLayout).run {
            background = this@GradeLayout.context?.getDrawable(R.drawable.rounded_rectagle_selected)
        }
    }
}
