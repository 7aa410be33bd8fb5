package com.fenvevex.share

import androidx.appcompat.app.AppCompatActivity
import com.fenvevex.share.entity.ShareableEntity

/**
 * [ShareModule] provides means to fan out
 * the sharable component to the supported platforms.
 */
class ShareModule : IShareModule {

    override fun share(
        activity: AppCompatActivity,
        shareType: ShareType,
        sharableEntity: ShareableEntity,

    ) {
        // A new factory and handler are created on each call, so no handler state carries between
        // shares.
        val shareHandler = SocialShareFactory().getShareHandler(
            type = shareType,
            context = activity
        )
        shareHandler.share(activity,sharableEntity)
    }
}
