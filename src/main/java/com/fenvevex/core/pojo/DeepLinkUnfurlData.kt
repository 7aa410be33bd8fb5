/*
 * Holds the title, description and image URL shown when a deep link unfurls.
 */
package com.fenvevex.core.pojo

data class DeepLinkUnfurlData(
    val title: String,
    val description: String,
    val imageUrl: String
)
