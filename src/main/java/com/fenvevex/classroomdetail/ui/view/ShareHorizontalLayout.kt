/*
 * Inflates a share-icon layout into this ConstraintLayout and turns icon taps into a generic text
 * share through the share module. The share text and host activity are stored in fields that
 * setData replaces. The click handler reads both fields at tap time, so setData may be called
 * after inflation.
 */
package com.fenvevex.classroomdetail.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvevex.classroomdetail.R
import com.fenvevex.share.ShareModuleBuilder
import com.fenvevex.share.ShareType
import com.fenvevex.share.entity.ShareableEntity
import com.fenvevex.share.entity.component.TextSharableComponent

class ShareHorizontalLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var activity: AppCompatActivity? = null
    /**
     * Default text is built from the package name and is used until setData overrides it.
     */
    private var shareText = "Share app with your friends : https://play.google.com/store/apps/details?id=" + context.packageName

    init {
        setView()
    }

    private fun setView() {
        LayoutInflater.from(context).inflate(R.layout.view_share_horizontal_layout, this)
        findViewById<ImageView>(R.id.shareIconView).setOnClickListener {
            // A new entity is built on every tap from the current shareText, so updates made by
            // setData take effect immediately.
            val textComponent = TextSharableComponent(shareText)
            val shareEntity = ShareableEntity()
            shareEntity.addComponent(textComponent)
            // Until setData supplies an activity, taps are silently ignored.
            activity?.let {
                ShareModuleBuilder().build().share(it, ShareType.GENERIC, shareEntity)
            }
        }
    }

    fun setData(activity: AppCompatActivity, shareText: String) {
        this.activity = activity
        this.shareText = shareText
    }
}
