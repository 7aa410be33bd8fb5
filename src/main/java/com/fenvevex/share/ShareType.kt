package com.fenvevex.share

/**
 * Create seperate [ISocialShareHandler]
 * for every entry in [ShareType]
 */
enum class ShareType {
    /**
     * Handled by [GenericShareHandler]
     */
    GENERIC,


    /**
     * Handled by [MailShareHandler]
     */
    MAIL

}
