/*
 * Request body pairing a phone number with its OTP code.
 */
package com.fenvevex.login.domain.pojo

data class PhoneOtpData(
    val phone:String,
    val otp:String
)
