/*
 * Plain text component; reports TEXT, which the entity's text lookup casts on.
 */
package com.fenvevex.share.entity.component

class TextSharableComponent(
    val text: String
) : ShareableComponent {
    override fun getType(): ShareType = ShareType.TEXT
}
