/*
 * URL component; reports URL, which the entity's URL lookup casts on.
 */
package com.fenvevex.share.entity.component

class UrlSharableComponent(
    val url: String
) : ShareableComponent {
    override fun getType(): ShareType = ShareType.URL
}
