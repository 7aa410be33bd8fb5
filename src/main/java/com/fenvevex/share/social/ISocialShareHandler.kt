package com.fenvevex.share.social

import androidx.appcompat.app.AppCompatActivity
import com.fenvevex.share.entity.ShareableEntity

/**
 * Hands a [ShareableEntity] to one platform; the share sheet is started from the given activity.
 */
interface ISocialShareHandler {
    fun share(activity: AppCompatActivity, entity: ShareableEntity)
}
