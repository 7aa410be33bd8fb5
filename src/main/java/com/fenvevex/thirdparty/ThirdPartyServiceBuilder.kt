package com.fenvevex.thirdparty

class ThirdPartyServiceBuilder {
    /**
     * Returns a new, uninitialised instance on every call.
     */
    fun build(): IIntercomService {
        return IntercomService()
    }
}
