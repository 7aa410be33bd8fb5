/*
 * Holds the state for a class-room detail screen and loads it through the injected services inside
 * viewModelScope. Callers set classId and subject before calling getClassDetail, whose result is
 * posted to classRoomDetailLiveData. The same reload runs when EventBus delivers a
 * ClassRoomUpdatedEvent or StudentsDeletedEvent, but only after registerForNotification. The
 * share-text builders fill the {classCode}, {grade}, {section} and {subject} placeholders from
 * classDetailEntry, which callers must assign. Several methods return a new LiveData on each call,
 * filled later by a coroutine or by observing another LiveData with the caller's lifecycle owner.
 */
package com.fenvevex.classroomdetail.ui.viewModel

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.core.dao.ClassDetailEntry
import com.fenvevex.core.dao.UserEntry
import com.fenvevex.core.event.ClassRoomUpdatedEvent
import com.fenvevex.core.event.StudentsDeletedEvent
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.DeepLinkUnfurlData
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.shared.pojo.Resource
import com.fenvevex.tracking.TrackingBuilder

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ClassRoomDetailViewModel(
    private val classRoomService: IClassRoomService,
    private val userService: IUserService,
    private val serverConfigService: IAppServerConfigService
) : ViewModel() {

    /**
     * Cache for getUser, filled from userService on the first call only.
     */
    private var user: User? = null
    var classDetailEntry: ClassDetailEntry? = null
    private val tracker = TrackingBuilder().build()
    var classId : Long = 0
    val classRoomDetailLiveData : MutableLiveData<ClassDetailEntry?> = MutableLiveData()
    var subject : String = ""
    var grade: String = ""
    var section: String = ""
    /**
     * Set to true when students are deleted; nothing in this class sets it back to false.
     */
    var isShowPeopleTab: Boolean = false

    /**
     * The returned LiveData gets a value only after the deep-link URL LiveData emits: the filled
     * template, a space, then the URL. If classDetailEntry or its classRoom is null, nothing is
     * ever posted.
     */
    fun getClassRoomShareText(lifecycleOwner: LifecycleOwner): MutableLiveData<String> {

        val shareStringLiveData = MutableLiveData<String>()

        viewModelScope.launch {
            var shareText: String = serverConfigService.getClassRoomShareText()


            classDetailEntry?.classRoom?.apply {
                shareText = shareText.replace("{classCode}", this.classCode)
                shareText = shareText.replace("{grade}", this.grade)
                shareText = shareText.replace("{section}", this.section)
                shareText = shareText.replace("{subject}", this.subject)

                // Inside apply, grade and section resolve to the class room's own fields, so grade
                // "7" and section "B" give the title "Join My Class 7B".
                val data = DeepLinkUnfurlData(
                    "Join My Class $grade$section",
                    "Use this link to join my class $grade$section",
                    ""
                )
                val cc = LinkData.CreateClass(this.classCode)

                // Each URL emission rewrites the share string while the caller's lifecycleOwner is
                // active.
                userService.getDeeplinkModule().generateClassCodeUrl(cc, data).observe(
                    lifecycleOwner,
                    Observer {

                        shareStringLiveData.value = "$shareText $it"

                    })
            }

        }
        return shareStringLiveData
    }

    /**
     * Same placeholder filling as getClassRoomShareText, done synchronously with no deep link; a
     * null classRoom returns the server template unchanged.
     */
    fun getTeacherClassRoomShareText(): String {
        var shareText: String = serverConfigService.getTeacherClassRoomShareText()

        classDetailEntry?.classRoom?.apply {
            shareText = shareText.replace("{classCode}", this.classCode)
            shareText = shareText.replace("{grade}", this.grade)
            shareText = shareText.replace("{section}", this.section)
            shareText = shareText.replace("{subject}", this.subject)
        }
        return shareText
    }

    /**
     * Every read of this property creates a new LiveData and starts a new load, so keep the
     * reference you observe.
     */
    val classRoomEntries: LiveData<List<ClassRoomEntry>> get() {

        val data = MutableLiveData<List<ClassRoomEntry>>()
        viewModelScope.launch {
            data.value = classRoomService.getClassRoomEntries()
        }


        return data
    }

    /**
     * Reads classId and subject when it is called, so the defaults 0 and "" are sent if callers
     * never set them.
     */
    fun getClassDetail() {
        viewModelScope.launch {
            classRoomDetailLiveData.value =
                classRoomService.getClassDetail(classId, subject = subject)
        }
    }


    /**
     * Copies every Resource emitted by the service's LiveData into the returned one; the classId
     * parameter shadows the property.
     */
    fun deleteClass(lifecycleOwner: LifecycleOwner,classId : Long): LiveData<Resource<Void>>{

        val data= MutableLiveData<Resource<Void>>()
        viewModelScope.launch {
            classRoomService.deleteClass(userService.getUserId(),classId =classId).observe(lifecycleOwner,
            Observer {
                data.value=it
            })
        }
        return data

    }
    /**
     * User object must be set with this call
     *
     * @return User data
     */
    fun getUser(): User {

        // Changes made in userService after the first call are not picked up here; the cast throws
        // if the service returned null.
        if (user == null) {
            user = userService.getUser()
        }
        return user as User
    }

    /**
     * Names not listed are ignored; each listed name is sent unchanged together with the user id
     * as a string.
     */
    fun trackEvent(eventName: String) {
        when (eventName) {
            "view_class_detail_homework" -> {
                tracker.sendEvent("view_class_detail_homework",
                    mutableMapOf("userId" to userService.getUserId().toString()))
            }
            "choose_homework_class_detail" -> {
                tracker.sendEvent("choose_homework_class_detail", mutableMapOf("userId" to userService.getUserId().toString()))
            }
            "view_view_all_subjects" -> {
                tracker.sendEvent("view_view_all_subjects", mutableMapOf("userId" to userService.getUserId().toString()))
            }
            "choose_people_class_detail" -> {
                tracker.sendEvent("choose_people_class_detail", mutableMapOf("userId" to userService.getUserId().toString()))
            }
            "choose_textbook_class_detail" -> {
                tracker.sendEvent("choose_textbook_class_detail",
                    mutableMapOf("userId" to userService.getUserId().toString()))
            }
            "choose_invite_student_class_detail_homework" -> {
                tracker.sendEvent("choose_invite_student_class_detail_homework", mutableMapOf("userId" to userService.getUserId().toString()))
            }
        }
    }

     /**
      * Keeps the first entry for each userId in the original order, so ids [5, 8, 5] give the
      * first 5 and the 8; entries with null ids count as one key.
      */
     fun removeDuplicates(userList: List<UserEntry>): List<UserEntry> {

        val set = HashSet<Any?>()
        val objs = ArrayList<UserEntry>()

        for (obj in userList) {
            if (set.add(obj.userId)) {
                objs.add(obj)
            }
        }

        return objs
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: ClassRoomUpdatedEvent) {
        Log.e("ClassRoomUpdatedEvent","  event called")
        // Runs on the main thread and reloads the detail the same way getClassDetail does.
        viewModelScope.launch {
            viewModelScope.launch {
                classRoomDetailLiveData.value =
                    classRoomService.getClassDetail(classId, subject = subject)
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: StudentsDeletedEvent) {
        // Because the flag is set first, it is already true when the reloaded detail is posted.
        isShowPeopleTab=true
        getClassDetail()
    }


    fun registerForNotification() {
        // EventBus throws if the same subscriber registers twice, so the check makes repeated
        // calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun unregisterForNotification() {
        // Until this is called, the default bus keeps a reference to this view model and keeps
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }


}
