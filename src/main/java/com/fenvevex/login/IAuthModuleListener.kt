/*
 * Callback for auth state changes. It is Parcelable so it can be passed to LoginActivity as an
 * Intent extra.
 */
package com.fenvevex.login

import android.os.Parcelable

import com.fenvevex.core.model.User
import com.fenvevex.shared.pojo.Resource

interface IAuthModuleListener : Parcelable {
    fun onAuthStateChange(resource: Resource<User?>)
}
