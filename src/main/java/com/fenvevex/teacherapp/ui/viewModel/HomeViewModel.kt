/*
 * Drives the home screen: it sends a user who has not finished class setup to registration,
 * onboarding, or the class create or join screen, loads remote config and user diffs, throttles
 * connectivity checks, and sends tracking events. Apart from the routing check, results reach the
 * screen through LiveData fields rather than return values. EventBus events arrive only between
 * registerForNotification and unregisterForNotification. A FetchedUserDiffEvent sets
 * loadDataLiveData, an UpdateDiffData event starts a diff update by user id, and a
 * ClassDeletedEvent sets classDeletedLiveData. Services come in through the constructor, while the
 * tracker is built in place.
 */
package com.fenvevex.teacherapp.ui.viewModel

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.appupdate.IAppUpdateHandler
import com.fenvevex.classroomcreate.CreateClassBuilder
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.core.event.ClassDeletedEvent
import com.fenvevex.core.event.UpdateDiffData
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.core.mediator.IDiffService
import com.fenvevex.core.mediator.IFcmNotificationService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.IDeepLinkListener
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.core.pojo.UserType
import com.fenvevex.login.AuthModuleBuilder
import com.fenvevex.login.ui.viewModel.InternetState
import com.fenvevex.onboarding.OnboardingBuilder
import com.fenvevex.shared.utility.Utility
import com.fenvevex.teacherapp.ui.pojo.FetchedUserDiffEvent
import com.fenvevex.tracking.ITracker
import com.fenvevex.tracking.TrackingBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeViewModel(
    private val userService: IUserService,
    private val diffService: IDiffService,
    private val appServerConfigService: IAppServerConfigService,
    private val notificationService: IFcmNotificationService,
    private val appUpdateHandler: IAppUpdateHandler
) : ViewModel() {
    /**
     * Set by the caller; its classId is attached to the choose_class_deep_dive tracking event.
     */
    var classRoomEntry: ClassRoomEntry? = null
    private var remoteConfigFetched = MediatorLiveData<Boolean>()
    private val loadDataLiveData = MutableLiveData<Boolean>()
    private var shouldCheckInternetState = true
    private var internetStateCheckHandler: Handler? = null
    /**
     * Holds the result of the last checkForAnyStateChange call.
     */
    var isStateChangeChangeRequired: Boolean = false
    val internetStateLiveData = MutableLiveData<InternetState>()
    /**
     * Starts false and is set true on the main thread when a ClassDeletedEvent arrives.
     */
    val classDeletedLiveData = MutableLiveData<Boolean>(false)

    private val tracker: ITracker = TrackingBuilder().build()

    fun checkAndGenerateFcmToken() {
        viewModelScope.launch {
            notificationService.generateToken()
        }
    }

    /**
     * Loads config defaults from the given XML resource on the IO dispatcher. The same LiveData
     * instance is returned at once on every call, so observers see true only after
     * initAndSetDefault finishes. postValue is used because setValue is not allowed off the main
     * thread.
     */
    fun fetchRemoteConfig(xml: Int): LiveData<Boolean> {
        viewModelScope.launch(Dispatchers.IO) {
            appServerConfigService.initAndSetDefault(xml)
            remoteConfigFetched.postValue(true)
        }
        return remoteConfigFetched
    }

    /**
     * Returns false, and starts nothing, only when the class create flow is complete; otherwise it
     * picks the next screen and returns true. For example, an unregistered user gets an auth
     * module chained to onboarding and then class creation. A registered user who has finished
     * onboarding goes straight to create (teacher) or join (student). Any other user type starts
     * nothing but still returns true.
     */
    fun checkForAnyStateChange(homeActivity: Activity): Boolean {
        val userType = user.userType


        if (!isNewClassCreateFlowComplete()) {
            val createClassModule = CreateClassBuilder().setContext(homeActivity).build()
            val intent = createClassModule.getIntent(CreateClassState.CREATE_CLASS)
            if (!isOnboardingComplete()) {
                val onBoardingModuleBuilder = OnboardingBuilder().setContext(homeActivity)
                val onBoardingModule =
                    onBoardingModuleBuilder.setIntentToStart(intent).build()
                if (!isRegistered()) {
                    val authModuleBuilder = AuthModuleBuilder()
                    authModuleBuilder.setCurrentActivity(homeActivity)
                        .setOnboardingIntent(onBoardingModule?.intent)
                        .setCreateClassIntent(intent)
                        .setCurrentActivity(homeActivity)
                        .build()
                } else {
                    onBoardingModule.startActivity(homeActivity)
                }
                isStateChangeChangeRequired = true
                return true

            } else {
                if (userType == UserType.TEACHER) {
                    createClassModule.startCreateActivity(homeActivity)
                } else if (userType == UserType.STUDENT) {
                    createClassModule.startJoinActivity(homeActivity)
                }
                isStateChangeChangeRequired = true
                return true
            }
        }
        isStateChangeChangeRequired = false
        return false
    }

    /**
     * Read from userService on every access; this class keeps no copy.
     */
    val user: User
        get() = userService.getUser()


    private fun isRegistered(): Boolean {
        return userService.isRegistered()
    }

    private fun isOnboardingComplete(): Boolean {
        return userService.isOnboardingComplete()
    }

    private fun isNewClassCreateFlowComplete(): Boolean {
        return userService.isNewClassCreateFlowComplete()
    }

    fun getloadDataLiveData(): MutableLiveData<Boolean> {
        return loadDataLiveData
    }

    /**
     * Same check as isNewClassCreateFlowComplete, exposed for the screen.
     */
    fun isReadyToShowHome(): Boolean {
        return userService.isNewClassCreateFlowComplete()
    }

    /**
     * Throttled: a call at 0 s sets the state and blocks further checks, a call at 2 s is ignored,
     * and the first call after the delayed reset runs again. setValue requires the main thread.
     */
    fun checkInternetState(applicationContext: Context) {

        if (shouldCheckInternetState) {
            if (Utility.hasNetworkAvailable(applicationContext)) {
                internetStateLiveData.setValue(InternetState.AVAILABLE)
            } else {
                internetStateLiveData.setValue(InternetState.NOTAVAILABLE)
            }
            // Allow the next check only after 5 seconds
            shouldCheckInternetState = false
            // The reset is posted to the main looper, so the flag changes on the main thread, the
            // one setValue already requires.
            Handler(Looper.getMainLooper())
                .postDelayed({
                    shouldCheckInternetState = true
                }, 5000)
        }
    }

    fun checkForForceUpdate() {
        appUpdateHandler.checkAndShowUpdate(
            appServerConfigService.getForceUpdateVersion(),
            appServerConfigService.getOptionalUpdateVersion()
        )
    }

    /**
     * Each call adds a new observer bound to lifecycleOwner, and every non-null value the diff
     * LiveData emits goes to updateDiffData in its own coroutine. viewModelScope runs on the main
     * dispatcher, which observe requires.
     */
    fun fetchUserDiff(lifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            val diff = diffService.getUserData(userService.getUserId())
            diff.observe(lifecycleOwner, Observer {
                if (it == null) {
                    return@Observer
                }
                viewModelScope.launch {
                    diffService.updateDiffData(it)
                }
            })
        }
    }

    /**
     * Overload used by the UpdateDiffData handler: it passes only the user id to updateDiffData,
     * not fetched diff data.
     */
    private fun fetchUserDiff() {
        viewModelScope.launch {
            diffService.updateDiffData(userService.getUserId())
        }
    }

    fun registerForNotification() {
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    fun unregisterForNotification() {
        EventBus.getDefault().unregister(this)

    }

    /**
     * Handlers run on the main thread, so setValue is allowed in all three.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FetchedUserDiffEvent) {
        loadDataLiveData.setValue(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateDiffData) {
        fetchUserDiff()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ClassDeletedEvent) {
        classDeletedLiveData.setValue(true)
    }


    fun trackEvent(eventName: String) {
        // Names other than the three below are ignored without sending anything.
        when (eventName) {
            "view_homescreen" -> {
                tracker.sendEvent(
                    "view_homescreen",
                    mutableMapOf("userId" to userService.getUserId().toString())
                )
            }

            "choose_view_all_class" -> {
                tracker.sendEvent(
                    "choose_view_all_class",
                    mutableMapOf("userId" to userService.getUserId().toString())
                )
            }

            "choose_class_deep_dive" -> {
                tracker.sendEvent(
                    "choose_class_deep_dive",
                    mutableMapOf(
                        "userId" to userService.getUserId().toString(),
                        "classId" to classRoomEntry?.classId.toString()
                    )
                )
            }
        }
    }

    fun setDeepLinkModule(applicationContext: Context, activity: Activity) {
        val listener = object : IDeepLinkListener {
            override fun onReceiveData(linkData: LinkData) {
                // Only CreateClass links from registered users act, and they open the join screen.
                if (linkData is LinkData.CreateClass && userService.isRegistered()) {
                    val createClassBuilder = CreateClassBuilder().setContext(activity).build()
                    createClassBuilder.startJoinActivity(activity)
                }
            }
        }
        // userService owns the deep link setup; this class supplies only the listener.
        userService.setDeepLinkingModule(applicationContext, activity, listener)
    }


}
