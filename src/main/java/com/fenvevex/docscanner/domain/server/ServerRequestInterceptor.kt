/*
 * OkHttp interceptor that reads the stored auth token from user preferences on every request. It
 * adds the token as a Bearer Authorization header, then passes the rebuilt request down the chain.
 */
package com.fenvevex.docscanner.domain.server

import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.userPreferences.IUserPreferences

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class ServerRequestInterceptor(val userPreferences: IUserPreferences) : Interceptor {

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val token: String = userPreferences.get(Konstant.USER_AUTH_TOKEN, "")
        // OkHttp requests are immutable, so a copy is built with the header appended.
        return chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer $token").build())

    }
}
