/*
 * Keeps the signed-in user and per-user progress flags in user preferences and serves them through
 * IUserService. The user is read once from stored JSON and then cached in memory; setUser writes
 * it back, stores the type and token, and passes the user id to the third-party service and
 * Crashlytics. Each flag setter writes the local value first and then sends the same key to the
 * server from a background coroutine. setDeepLinkingModule must run before getDeeplinkModule,
 * which otherwise throws.
 */
package com.fenvevex.teacherapp.domain.service

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.fenvevex.core.mediator.IDeepLinkModule
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.User
import com.fenvevex.core.model.UserProperty
import com.fenvevex.core.pojo.IDeepLinkListener
import com.fenvevex.deeplink.DeepLinkBuilder
import com.fenvevex.docscanner.domain.server.ResourceDataAdaptor
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.shared.pojo.api.ApiResponse
import com.fenvevex.shared.userPreferences.IUserPreferences
import com.fenvevex.teacherapp.domain.network.IUserDataSource
import com.fenvevex.teacherapp.domain.network.IUserPropertyDataSource
import com.fenvevex.thirdparty.ThirdPartyServiceBuilder
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserService @Inject constructor(
    private val userSharedPreferences: IUserPreferences,
    private val context:Context,private val userPropertyDataSource: IUserPropertyDataSource,
    private val userDataSource: IUserDataSource) :

    IUserService {

    private var user: User? = null
    private var deepLinkModule: IDeepLinkModule? = null

    /**
     * A user counts as registered only when a non-empty auth token is stored, and setUser stores
     * one only when jwtToken is non-null.
     */
    override fun isRegistered(): Boolean
        = "" != userSharedPreferences[Konstant.USER_AUTH_TOKEN, ""]

    override fun getUserId(): Long
        = getUser().userId

    /**
     * After the first call the cached object is returned without reading preferences again, so
     * only setUser changes it; with no stored JSON a default User is cached.
     */
    override fun getUser(): User {
        if (user == null) {
            user = User()
            val userJson = userSharedPreferences[Konstant.USER_OBJ, ""]
            if (!TextUtils.isEmpty(userJson)) {
                user = Gson().fromJson<User>(userJson, User::class.java)
            }
        }
        return user!!
    }

    override fun setUser(user: User) {
        val userJson = Gson().toJson(user)
        userSharedPreferences.put(Konstant.USER_OBJ, userJson)
        userSharedPreferences.put(Konstant.USER_TYPE_FIELD, user.userType.type)
        user.jwtToken?.let {  userSharedPreferences.put(Konstant.USER_AUTH_TOKEN, it)}

        registerUserWithThirdParty(user)
        setCrashlyticsParam(user)
        // The cache is replaced last, after preferences and both id registrations have been
        // updated.
        this.user = user
    }

    private fun registerUserWithThirdParty(user: User) {
        ThirdPartyServiceBuilder()
            .build()
            .registerUser(user.userId.toString())
    }

    private fun setCrashlyticsParam(user: User) {
        FirebaseCrashlytics.getInstance().setUserId("" + user.userId)
    }

    /**
     * Flags are stored as the strings "1" or "0"; a missing key falls back to "0", so the check
     * reads false.
     */
    override fun isOnboardingComplete(): Boolean
        = "1" == userSharedPreferences[Konstant.ONBOARDING_COMPLETE, "0"]

    /**
     * The flag and user are saved before the coroutine starts, so getUserId inside it returns the
     * new user's id.
     */
    override fun setOnboardingComplete(user: User) {
        userSharedPreferences.put(Konstant.ONBOARDING_COMPLETE, "1")
        setUser(user)
        GlobalScope.launch {
           // The reply callback is empty, so the local flag stays set whatever the server returns.
           userPropertyDataSource.createUserProperty(getUserId(), UserProperty(
               Konstant.ONBOARDING_COMPLETE,"1"
           )){

           }

        }
    }



    override fun isNewClassCreateFlowComplete(): Boolean
        = "1" == userSharedPreferences[Konstant.NEW_CLASS_FLOW_COMPLETE, "0"]

    override fun setNewClassCreateFlowComplete() {
        userSharedPreferences.put(Konstant.NEW_CLASS_FLOW_COMPLETE, "1")
        GlobalScope.launch {
            userPropertyDataSource.createUserProperty(getUserId(), UserProperty(
                Konstant.NEW_CLASS_FLOW_COMPLETE,"1"
            )){

            }

        }
    }

    override fun setDeepLinkingModule(context: Context, activity: Activity, listener: IDeepLinkListener) {
        // Each call builds the module for this activity and listener, so the link that opened this
        // activity is the one read and handed to its listener.
        deepLinkModule = DeepLinkBuilder()
            .setContext(context)
            .setActivity(activity)
            .setListener(listener)
            .build()
        deepLinkModule?.init()
    }

    /**
     * Throws NullPointerException if setDeepLinkingModule has not yet run.
     */
    override fun getDeeplinkModule(): IDeepLinkModule
        = deepLinkModule!!

    /**
     * The LiveData is returned empty at once and filled later; postValue lets the data source
     * callback run on any thread.
     */
    override suspend fun getUser(userId: Long): LiveData<Resource<User>> {
        val userLiveData: MutableLiveData<Resource<User>> = MutableLiveData<Resource<User>>()
        userDataSource.getUser(userId
        ) {
                userApiResponse: ApiResponse<User> ->

            var res11 =
                ResourceDataAdaptor.handleServerRequest(userApiResponse)
            userLiveData.postValue(res11)
        }

        return userLiveData
    }
}
