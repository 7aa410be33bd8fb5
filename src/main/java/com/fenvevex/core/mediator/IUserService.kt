/*
 * Declares the user contract. It offers a suspend lookup of any user by id, synchronous access to
 * the current user and their id, flags for class creation, onboarding and registration, and a
 * setter and getter for the deep-link module.
 */
package com.fenvevex.core.mediator

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData

import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.IDeepLinkListener
import com.fenvevex.shared.pojo.Resource

interface IUserService {
    /**
     * This suspend overload fetches by id as observable LiveData, unlike the synchronous
     * no-argument getUser.
     */
    suspend fun getUser(userId: Long): LiveData<Resource<User>>
    fun getUserId(): Long
    /**
     * user may be replaced by callers through setUser, while userId is read-only.
     */
    fun getUser(): User
    fun setUser(user: User)
    fun setNewClassCreateFlowComplete()
    fun isNewClassCreateFlowComplete(): Boolean
    fun setDeepLinkingModule(context: Context, activity: Activity, listener: IDeepLinkListener)
    fun getDeeplinkModule(): IDeepLinkModule
    fun setOnboardingComplete(user: User)
    fun isOnboardingComplete(): Boolean
    fun isRegistered(): Boolean
}
