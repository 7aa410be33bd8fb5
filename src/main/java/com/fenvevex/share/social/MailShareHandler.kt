package com.fenvevex.share.social

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.fenvevex.share.entity.ShareableEntity

/**
 * Opens a mail app with the entity's text and url as the body; the recipient is left to the user.
 */
class MailShareHandler(private val context: Context) : ISocialShareHandler {

    override fun share(activity: AppCompatActivity, entity: ShareableEntity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_TEXT, listOf(entity.getText(), entity.getUrl()).filter { it.isNotEmpty() }.joinToString("\n"))
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
