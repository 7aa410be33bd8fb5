package com.elvilin.login.domain

import javax.inject.Qualifier

/**
 * Tells AuthService's Firebase IPhoneAuth apart from the other phone auth of the same type.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PhoneFireBaseAuthImpl
