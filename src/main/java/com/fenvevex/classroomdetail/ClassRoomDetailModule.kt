/*
 * Implements IClassRoomDetailModule by building explicit intents from the context given at
 * construction and by showing the delete-success dialog. The intents carry no extras, so callers
 * add any values the target screen reads before starting them. Nothing is cached: each call
 * creates a new Intent or a new dialog instance.
 */
package com.fenvevex.classroomdetail

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.fenvevex.classroomdetail.ui.activity.ClassRoomDetailActivity
import com.fenvevex.classroomdetail.ui.activity.ClassSelectActivity
import com.fenvevex.classroomdetail.ui.helper.ClassDeleteSuccessDialog

class ClassRoomDetailModule(private val context: Context) : IClassRoomDetailModule {
    override fun getClassSelectActivity(): Intent {
        return Intent(context, ClassSelectActivity::class.java)
    }

    override fun getClassDetailActivity(): Intent {
        return Intent(context, ClassRoomDetailActivity::class.java)
    }

    override fun showClassDeleteSuccessDialog(fragmentManager: FragmentManager) {
        val dialog = ClassDeleteSuccessDialog()
        // The tag ClassDeleteSuccess lets the fragment manager look the dialog up later; repeated
        // calls add separate instances.
        dialog.show(fragmentManager, "ClassDeleteSuccess")
    }
}
