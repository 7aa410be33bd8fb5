package com.fenvevex.share.social

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.fenvevex.share.entity.ShareableEntity

/**
 * Opens the system chooser with a plain-text message: the entity's text, then its url on a line of
 * its own when it has one.
 */
class GenericShareHandler(private val context: Context) : ISocialShareHandler {

    override fun share(activity: AppCompatActivity, entity: ShareableEntity) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOf(entity.getText(), entity.getUrl()).filter { it.isNotEmpty() }.joinToString("\n"))
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
