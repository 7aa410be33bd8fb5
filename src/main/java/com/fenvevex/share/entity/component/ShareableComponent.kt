/*
 * Tags each shareable piece with its content kind for type-based lookup.
 */
package com.fenvevex.share.entity.component

interface ShareableComponent {
    fun getType(): ShareType
}
