/*
 * Collects the content components of one share and lets share code look up its text or URL;
 * components keep insertion order and duplicates are allowed.
 */
package com.fenvevex.share.entity

import com.fenvevex.share.entity.component.ShareType
import com.fenvevex.share.entity.component.ShareableComponent
import com.fenvevex.share.entity.component.TextSharableComponent
import com.fenvevex.share.entity.component.UrlSharableComponent

class ShareableEntity {

    private val sharableComponents: MutableList<ShareableComponent> = mutableListOf()

    fun addComponent(component: ShareableComponent) {
        sharableComponents.add(component)
    }

    /**
     * The first TEXT component wins and later ones are ignored; empty string if none. The cast
     * assumes only TextSharableComponent reports TEXT, otherwise it throws ClassCastException.
     */
    internal fun getText(): String {
        sharableComponents.forEach {
            if (it.getType() == ShareType.TEXT) {
                return (it as TextSharableComponent).text
            }
        }
        return ""
    }

    /**
     * Same first-match rule and cast assumption, applied to URL components.
     */
    internal fun getUrl(): String {
        sharableComponents.forEach {
            if (it.getType() == ShareType.URL) {
                return (it as UrlSharableComponent).url
            }
        }
        return ""
    }

}
