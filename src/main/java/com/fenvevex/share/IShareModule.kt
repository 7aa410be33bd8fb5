package com.fenvevex.share

import androidx.appcompat.app.AppCompatActivity
import com.fenvevex.share.entity.ShareableEntity

/**
 * [IShareModule] provides means to fan out
 * the sharable component to the supported platforms.
 */
interface IShareModule {
    /**
     * The shareType picks the handling platform; the activity supplies the launching context.
     */
    fun share(
        activity: AppCompatActivity,
        shareType: ShareType,
        sharableEntity: ShareableEntity
    )
}
