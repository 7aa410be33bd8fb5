/*
 * Wraps a request outcome as its RequestState, optional data and optional message; the factories
 * fix the state, and success always carries a null message.
 */
package com.fenvevex.shared.pojo

class Resource<T>(val status: RequestState, val data: T?, val message: String?) {


    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource<T>(RequestState.SUCCESS, data, null)
        }

        fun <T> error(message: String?, data: T?): Resource<T> {
            return Resource<T>(RequestState.FAILURE, data, message)
        }

        fun <T> loading(message: String?, data: T?): Resource<T> {
            return Resource<T>(RequestState.STARTED, data, message)
        }
    }

    /**
     * True only for SUCCESS; both STARTED and FAILURE read false.
     */
    val isSuccessful: Boolean
        get() = status == RequestState.SUCCESS
}
