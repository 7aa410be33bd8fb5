/*
 * Runs suspend calls that return Retrofit responses, turning an offline device or a thrown
 * exception into a synthetic 503 response with an empty body. When retries are requested, a failed
 * or offline attempt shows a Connection Issue popup on the top activity. Its Retry button launches
 * the call again in GlobalScope, counting attempts against RETRY_MAX_LIMIT. The retried response
 * never reaches the first caller, which already holds the first result.
 */
package com.fenvevex.shared.server

import android.content.Context

import com.fenvevex.shared.pojo.IAppActivity
import com.fenvevex.shared.ui.popup.GenericMessageBuilder
import com.fenvevex.shared.utility.Utility

import okhttp3.ResponseBody

import retrofit2.Response

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RequestCallApi(
    private val applicationContext: Context,
    private val appActivity: IAppActivity
) {

    private val RETRY_MAX_LIMIT = 3

    suspend fun <T> makeRequest(
        requestCall: suspend () -> Response<T>,
        isRetryNeeded: Boolean
    ): Response<T> {
        try {
            return makeRequest(requestCall, isRetryNeeded, 0);
        } catch (e: java.lang.Exception) {
            // Any exception from the call becomes a 503 here instead of propagating to the caller.
            return Response.error(503, ResponseBody.create(null, ""))
        }
    }

    suspend fun <T> makeRequest(
        requestCall: suspend () -> Response<T>,
        isRetryNeeded: Boolean,
        retryCount: Int
    ): Response<T> {
        if (!Utility.isNetworkConnected(applicationContext)) {
            if (isRetryNeeded) {
                showRetryHandling(requestCall, retryCount + 1);
            }
            return Response.error(503, ResponseBody.create(null, ""));
        }

        val response = requestCall();
        if (!response.isSuccessful && isRetryNeeded) {
            showRetryHandling(requestCall, retryCount + 1);
        }
        return response;
    }

    private fun <T> showRetryHandling(requestCall: suspend () -> Response<T>, retryCount: Int) {
        // The count arrives already incremented, so with a limit of 3 the popup follows attempts 0
        // and 1, and a failed attempt 2 passes 3 and shows nothing: at most two popups.
        if (retryCount >= RETRY_MAX_LIMIT) return

        GenericMessageBuilder()
            .setTitle("Connection Issue")
            .setDisplayText("Whoops! Looks like there\u2019s an issue with your connection. Please try again.")
            .setButtonClickAction {
                GlobalScope.launch {
                    try {
                        // This path calls the three-argument overload directly, so a thrown call
                        // is not turned into a 503 and ends up in the catch below.
                        makeRequest(requestCall, true, retryCount);
                    } catch (e: java.lang.Exception) {
                        // Nothing awaits the retried response, so a thrown call is dropped.
                    }
                }
            }
            .setButtonText("Retry")
            .build(appActivity.getTopActivity().supportFragmentManager)
    }
}
