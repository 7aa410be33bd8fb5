/*
 * Declares one no-argument method, generateToken, that returns nothing to its caller.
 */
package com.fenvevex.core.mediator

interface IFcmNotificationService {
    fun generateToken()
}
