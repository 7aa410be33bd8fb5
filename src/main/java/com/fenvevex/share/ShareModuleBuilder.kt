package com.fenvevex.share

/**
 * Builder to provide instances of [IShareModule]
 */

class ShareModuleBuilder {
    /**
     * Returns a new ShareModule on each call; the module holds no state.
     */
    fun build(): IShareModule {
        return ShareModule()
    }
}
