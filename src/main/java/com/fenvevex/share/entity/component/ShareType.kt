package com.fenvevex.share.entity.component

/**
 * Represents the type of content
 * that can be shared
 */
enum class ShareType {
    /**
     * Separate from com.fenvevex.share.ShareType, which picks the target platform rather than the
     * content.
     */
    TEXT,
    URL,
    IMAGE,
    VIDEO,
    FILE
}
