/*
 * Backs assignment screens by loading a class's assignments, its class detail and its share text
 * through injected services, and exposing each as LiveData. Assignment lists flow from the
 * assignment service into assignmentContentLiveData and are mirrored in assignmentContents.
 * getAssignmentContents treats assignmentContents as a cache flag and fetches only while it is
 * null. Assignment created and updated events from EventBus trigger a refetch, but only between
 * registerForNotification and unregisterForNotification.
 */
package com.fenvevex.assignmentcore.baseUi.viewModel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvevex.core.dao.AssignmentEntry
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.event.AssignmentCreatedEvent
import com.fenvevex.core.event.AssignmentUpdatedEvent
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.core.mediator.IAssignmentService
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.DeepLinkUnfurlData
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.tracking.ITracker
import com.fenvevex.tracking.TrackingBuilder

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssignmentViewModel(
    private val classRoomService: IClassRoomService,
    private val userService: IUserService,
    private val serverConfigService: IAppServerConfigService,
    private val classService: IClassRoomService,
    private val assignmentService: IAssignmentService,
) : ViewModel() {


    /**
     * Every assignment query reads classId and subject, so set both before fetching or registering
     * for events.
     */
    var classId: Long = 0L
    var subject: String = ""
    /**
     * Supplies the placeholder values for getClassRoomShareText; while it or its classRoom is
     * null, that method's LiveData never receives a value.
     */
    var classRoomDetail: ClassDetailEntry? = null
    private var cachedUser: User? = null
    var assignmentContents: List<AssignmentEntry>? = null
    private val tracker: ITracker = TrackingBuilder().build()


    val assignmentContentLiveData: MutableLiveData<List<AssignmentEntry>?> =
        MutableLiveData()

    fun registerForNotification() {
        // The check stops a second register call for an instance that is already registered, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    fun unregisterForNotification() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the observer below can set
     * LiveData values directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssignmentCreatedEvent) {
        // Refetches with the current classId and subject; each emitted result overwrites both the
        // LiveData and the cached list.
        viewModelScope.launch {
            assignmentService.getAssignments(
                userService.getUserId(),
                classId,
                subject
            ).observeForever {
                assignmentContentLiveData.value = it.data
                this@AssignmentViewModel.assignmentContents = it.data
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AssignmentUpdatedEvent) {
        // Runs the same refetch as for a created event, so edits to an assignment reach observers
        // of assignmentContentLiveData.
        viewModelScope.launch {
            assignmentService.getAssignments(
                userService.getUserId(),
                classId,
                subject
            ).observeForever {
                assignmentContentLiveData.value = it.data
                this@AssignmentViewModel.assignmentContents = it.data
            }
        }
    }

    /**
     * Returns a new LiveData on each call, filled once when the suspending lookup returns; it uses
     * its own arguments rather than the classId and subject fields.
     */
    fun getClassDetail(
        classId: Long,
        subject: String
    ): LiveData<ClassDetailEntry> {
        val liveData = MutableLiveData<ClassDetailEntry>()
        viewModelScope.launch {
            liveData.value = classRoomService.getClassDetail(
                classId, subject
            )
        }
        return liveData
    }

    /**
     * Read-only view of the same LiveData object, so observers see every value that is set on it.
     */
    val assignmentContentLifeData: LiveData<List<AssignmentEntry>?> get() {
        return assignmentContentLiveData
    }

    /**
     * Setting assignmentContents to null lets the next getAssignmentContents call fetch again.
     */
    fun resetAssignmentContent() {
        assignmentContentLiveData.value = null
        assignmentContents = null
    }

    val isShowHomeScreen: Boolean get() {
        return userService.isNewClassCreateFlowComplete()
    }

    fun getAssignmentContents(
        lifecycleOwner: LifecycleOwner
    ): LiveData<List<AssignmentEntry>?> {
        // Fetches only for a registered user with no cached list; otherwise it returns the
        // existing LiveData, which may hold an earlier list or null. The observer is bound to
        // lifecycleOwner, so updates stop once that owner is destroyed.
        if (userService.isRegistered() && this.assignmentContents == null) {
            viewModelScope.launch {
                assignmentService.getAssignments(
                    userService.getUserId(),
                    classId,
                    subject
                ).observe(lifecycleOwner,
                    Observer {
                        assignmentContentLiveData.value = it.data
                        assignmentContents = it.data
                    })
            }
        }
        return assignmentContentLiveData
    }

    fun getClassRoomShareText(
        lifecycleOwner: LifecycleOwner
    ): MutableLiveData<String> {
        val shareStringLiveData = MutableLiveData<String>()
        viewModelScope.launch {
            // Each placeholder is a literal text replacement. For example, the template "Class
            // {grade}{section}" with grade "5" and section "A" becomes "Class 5A".
            var shareText = serverConfigService.getClassRoomShareText()
            classRoomDetail?.classRoom?.let { room ->
                shareText = shareText.replace("{classCode}", room.classCode)
                shareText = shareText.replace("{grade}", room.grade)
                shareText = shareText.replace("{section}", room.section)
                shareText = shareText.replace("{subject}", room.subject)
                val deeplinkPayload = DeepLinkUnfurlData(
                    "Join My Class ${room.grade}${room.section}",
                    "Use this link to join my class ${room.grade}${room.section}",
                    ""
                )
                val createClass = LinkData.CreateClass(room.classCode)
                userService.getDeeplinkModule()
                    .generateClassCodeUrl(createClass, deeplinkPayload)
                    .observe(lifecycleOwner) {
                        // The result is the filled template, a space, then the generated link, and
                        // it is emitted again each time the link LiveData emits.
                        shareStringLiveData.value = shareText + " " + it
                    }
            }
        }
        return shareStringLiveData
    }

    /**
     * Loads the user on first access and reuses it afterwards; the cast needs
     * userService.getUser() to have returned a non-null User.
     */
    val user: User get() {
        if (cachedUser == null) {
            this.cachedUser = userService.getUser()
        }
        return this.cachedUser as User
    }

    fun trackEvent(eventName: String) {
        // Only these four names send an event, each with the user ID as a string; any other name
        // is ignored.
        when (eventName) {
            "choose_assign_homework_homescreen" -> {
                this.tracker.sendEvent(
                    "choose_assign_homework_homescreen",
                    mutableMapOf("userId" to userService.getUserId().toString())
                )
            }
            "choose_assign_homework_class_detail" -> {
                this.tracker.sendEvent(
                    "choose_assign_homework_class_detail",
                    mutableMapOf("userId" to userService.getUserId().toString())
                )
            }
            "choose_view_detail_homework_homescreen" -> {
                this.tracker.sendEvent(
                    "choose_view_detail_homework_homescreen",
                    mutableMapOf("userId" to userService.getUserId().toString())
                )
            }
            "choose_view_detail_homework_class_detail" -> {
                this.tracker.sendEvent(
                    "choose_view_detail_homework_class_detail",
                    mutableMapOf("userId" to userService.getUserId().toString())
                )
            }
        }
    }
}
