/*
 * Fields sent to register a user; deviceType may be omitted.
 */
package com.fenvevex.login.domain.pojo

data class RegisterUserData(
    val userType:String,
    val phone:String,
    val id1:String,
    val id2:String,
    val appVersion:String,
    val deviceType:String = "",
)
