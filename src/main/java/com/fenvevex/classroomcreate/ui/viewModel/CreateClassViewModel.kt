/*
 * ViewModel for a class create or join flow. It holds the form choices (grade, subject, section,
 * class code and school) and calls the classroom, content, user and config services. It
 * republishes their LiveData results into its own MutableLiveData for the UI. Most methods launch
 * a coroutine in viewModelScope, get a LiveData from a service, and observe it with the caller's
 * lifecycle owner, so the returned LiveData starts empty and fills only while that owner is
 * active. Flow steps move through createClassStateLiveData via setState. getClassRoomFromCode must
 * run before updateTeacher or getClassRoomShareText can use a looked-up classroom.
 */
package com.fenvevex.classroomcreate.ui.viewModel

import android.content.Context
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenvevex.core.dao.School
import com.fenvevex.core.mediator.IAppServerConfigService
import com.fenvevex.core.mediator.IClassRoomService
import com.fenvevex.core.mediator.IContentService
import com.fenvevex.core.mediator.IDiffService
import com.fenvevex.core.mediator.IUserService
import com.fenvevex.core.model.ClassBook
import com.fenvevex.core.model.ClassRoomDetail
import com.fenvevex.core.model.StudentClassData
import com.fenvevex.core.model.TeacherClassData
import com.fenvevex.core.model.User
import com.fenvevex.core.pojo.DeepLinkUnfurlData
import com.fenvevex.core.pojo.LinkData
import com.fenvevex.core.pojo.UserType
import com.fenvevex.shared.extension.observeOnce
import com.fenvevex.share.ShareModuleBuilder
import com.fenvevex.share.ShareType
import com.fenvevex.share.entity.ShareableEntity
import com.fenvevex.share.entity.component.TextSharableComponent
import com.fenvevex.tracking.ITracker
import com.fenvevex.tracking.TrackingBuilder

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateClassViewModel(
    val classRoomService: IClassRoomService,
    val userService: IUserService,
    private val diffService: IDiffService,
    val contentService: IContentService,
    val serverConfigService: IAppServerConfigService
) : ViewModel() {
    /**
     * Grade, subject and section are sent together by updateTeacher. A null grade makes fetchBooks
     * request nothing.
     */
    var grade: String? = null
    var subject: String? = null
    var section: String? = null
    /**
     * Sent by updateStudent as the only enrollment data, and set by getDeepLinkData from a
     * CreateClass link.
     */
    var classCode: String? = null
    /**
     * Set when a code lookup returns. updateTeacher takes the school and class ids from it, and
     * share text is built only when it holds a classroom.
     */
    var classRoomDetail: ClassRoomDetail? = null
    /**
     * Cached received deep link; it is read from the deep link module only while this is null.
     */
    private var deepLinkData: LinkData? = null
    var classRoomDetailLiveData = MutableLiveData<ClassRoomDetail>()
    var booksLiveData = MutableLiveData<List<ClassBook>>()
    var createClassStateLiveData = MutableLiveData<CreateClassState>()
    var schoolEntriesLiveData = MutableLiveData<List<School>>()
    /**
     * Holds the result of the latest updateTeacher or updateStudent call.
     */
    var createdClassRoomDetail: ClassRoomDetail? = null
    var isCreateNew = false
    var schoolName = ""
    var school: School? = null
    /**
     * Kept so a new getSchools call can cancel the previous search coroutine.
     */
    var schoolRequestJob: Job? = null
    private val tracker: ITracker = TrackingBuilder().build()
    /**
     * Read from server config on every access, not cached.
     */
    val supportedClasses: List<Int>
        get() = serverConfigService.getSupportedClasses()

    /**
     * The list is shared across calls, so a call with a null grade returns whatever books an
     * earlier call loaded.
     */
    fun fetchBooks(lifecycleOwner: LifecycleOwner): MutableLiveData<List<ClassBook>> {
        grade?.let {
            viewModelScope.launch {
                val resourceObserver = contentService.getBooks(it)
                resourceObserver.observe(lifecycleOwner, Observer {
                    booksLiveData.value = it.data
                })
            }
        }
        return booksLiveData
    }

    /**
     * Keeps books whose subject matches the current subject ignoring case, then drops equal
     * duplicates. For example, subject "math" keeps a book with subject "Math". Returns an empty
     * list before any books arrive.
     */
    val books: List<ClassBook> get() = booksLiveData.value?.filter { it.subject.equals(this@CreateClassViewModel.subject, true) }?.distinct() ?: listOf()

    fun getSupportedSubjects(): Array<String> = serverConfigService.getSupportedSubjects().toTypedArray()

    private fun getCreateClassShareText() = serverConfigService.getCreateClassShareText()

    val createClassState: LiveData<CreateClassState> get() = createClassStateLiveData

    fun setState(state: CreateClassState) {
        createClassStateLiveData.value = state
    }

    /**
     * The observer writes both the returned LiveData and classRoomDetail, so a later updateTeacher
     * call targets this class.
     */
    fun getClassRoomFromCode(classCode: String, lifecycleOwner: LifecycleOwner): LiveData<ClassRoomDetail> {
        // A new LiveData per lookup, so observeOnce gets this lookup's result, not the last one's.
        classRoomDetailLiveData = MutableLiveData()
        viewModelScope.launch {
            val detailLiveData = classRoomService.getClassDetail(classCode)
            detailLiveData.observe(lifecycleOwner, Observer {
                classRoomDetailLiveData.value = it.data
                classRoomDetail = it.data
            })
        }
        return classRoomDetailLiveData
    }

    fun updateTeacher(lifecycleOwner: LifecycleOwner): LiveData<ClassRoomDetail> {
        val mutableClassRoomDetailLiveData = MutableLiveData<ClassRoomDetail>()
        viewModelScope.launch {
            // schoolId prefers the looked-up classroom's school and falls back to the selected
            // school. classId stays null when no class was looked up.
            val teacherClassData = TeacherClassData(
                userService.getUserId(),
                schoolId = classRoomDetail?.classRoom?.school?.schoolId ?: school?.schoolId,
                classId = classRoomDetail?.classRoom?.classId,
                grade = grade,
                section = section,
                subject = subject
            )

            val updateTeacherLiveData =
                classRoomService.updateTeacher(userService.getUserId(), teacherClassData)

            // Each response is published first and then saved locally in a separate coroutine, so
            // observers may see it before the save finishes. The save is skipped when the response
            // has no data.
            updateTeacherLiveData.observe(lifecycleOwner, Observer {
                mutableClassRoomDetailLiveData.value = it.data
                createdClassRoomDetail = it.data
                createdClassRoomDetail?.let {
                    viewModelScope.launch {
                        classRoomService.saveClassRoomDetail(it)
                    }
                }
            })
        }
        return mutableClassRoomDetailLiveData
    }

    fun updateStudent(lifecycleOwner: LifecycleOwner): LiveData<ClassRoomDetail> {
        val mutableClassRoomDetailLiveData = MutableLiveData<ClassRoomDetail>()
        viewModelScope.launch {
            val updateStudentLiveData = classRoomService.updateStudent(
                userService.getUserId(),
                studentRegisterData = StudentClassData(classCode)
            )
            updateStudentLiveData.observe(lifecycleOwner, Observer {
                // The detail is saved locally before it is published, so observers see it only
                // after the save. A response without data publishes null.
                it.data?.let { classRoomDetail ->
                    viewModelScope.launch {
                        classRoomService.saveClassRoomDetail(classRoomDetail)
                        mutableClassRoomDetailLiveData.value = classRoomDetail
                        createdClassRoomDetail = classRoomDetail
                    }
                } ?: run { mutableClassRoomDetailLiveData.value = null }
            })
        }
        return mutableClassRoomDetailLiveData
    }

    /**
     * Only the latest search coroutine is tracked. Every result lands in the shared
     * schoolEntriesLiveData, and a response without data publishes null.
     */
    fun getSchools(schoolName: String, lifecycleOwner: LifecycleOwner): LiveData<List<School>> {
        schoolRequestJob?.cancel()
        schoolRequestJob = viewModelScope.launch {
            val school = classRoomService.getSchools(schoolName, 0, 0)
            school.observe(lifecycleOwner, Observer {
                schoolEntriesLiveData.value = it.data?.schools
            })
        }
        return schoolEntriesLiveData
    }

    val user: User get() {
        return userService.getUser()
    }

    fun isNewClassCreateFlowComplete(): Boolean {
        return userService.isNewClassCreateFlowComplete()
    }

    /**
     * Fills the server template's placeholders from the looked-up classroom. For example, "Join
     * {grade}{section}: {classCode}" with grade "5", section "B" and code "X1" becomes "Join 5B:
     * X1". With no classroom, nothing is posted and the returned LiveData stays empty.
     */
    fun getClassRoomShareText(
        lifecycleOwner: LifecycleOwner,
        activity: AppCompatActivity
    ): MutableLiveData<String> {
        val shareStringLiveData = MutableLiveData<String>()
        viewModelScope.launch {
            var shareText = serverConfigService.getClassRoomShareText()
            classRoomDetail?.classRoom?.let {
                shareText = shareText.replace("{classCode}", it.classCode.classCode, false)
                shareText = shareText.replace("{grade}", it.grade, false)
                // Subject comes from this view model's field, not from the classroom.
                shareText = shareText.replace("{subject}", "$subject", false)
                shareText = shareText.replace("{section}", it.section, false)
                val data = DeepLinkUnfurlData(
                    title = "Join My Class ${it.grade}${it.section}",
                    description = "Use this link to join my class ${it.grade}${it.section}",
                    imageUrl = ""
                )
                val linkData = LinkData.CreateClass(it.classCode.classCode)
                // Each generated link posts the text plus URL, opens the generic share sheet with
                // the same text, and moves the flow to FINISH.
                userService.getDeeplinkModule().generateClassCodeUrl(linkData, data).observe(
                    lifecycleOwner,
                    Observer {
                        shareStringLiveData.value = "$shareText ${it}"

                        val textSharableComponent = TextSharableComponent("$shareText ${it}")
                        val shareableEntity = ShareableEntity()
                        shareableEntity.addComponent(textSharableComponent)
                        ShareModuleBuilder().build()
                            .share(activity, ShareType.GENERIC, shareableEntity)

                        setState(CreateClassState.FINISH)
                    }
                )
            }
        }
        return shareStringLiveData
    }

    fun setNewClassCreateFlowComplete() {
        userService.setNewClassCreateFlowComplete()
    }

    /**
     * Does nothing when no school is selected. Otherwise the selected school is replaced by the
     * server's result, which may be null.
     */
    fun createSchool(lifecycleOwner: LifecycleOwner): LiveData<School> {
        val schoolMutableLiveData = MutableLiveData<School>()
        viewModelScope.launch {
            school?.let {
                val createSchoolAsync = classRoomService.createSchool(it)
                createSchoolAsync.observe(lifecycleOwner, Observer {
                    schoolMutableLiveData.value = it.data
                    school = it.data
                })
            }
        }
        return schoolMutableLiveData
    }

    fun resetDeepLinkData() {
        deepLinkData = null
    }

    /**
     * Falls back to LinkData.Invalid when nothing is cached.
     */
    val localDeepLinkData: LinkData get() = deepLinkData ?: LinkData.Invalid

    /**
     * Acts only on a CreateClass link. A student in the ADD_CLASS_CODE step is enrolled with the
     * link's code, and a teacher gets the class looked up. Any other link is just returned.
     */
    fun getDeepLinkData(
        lifecycleOwner: LifecycleOwner,
        context: Context
    ): MutableLiveData<LinkData> {
        val liveData = MutableLiveData<LinkData>()
        // The module is queried once. Call resetDeepLinkData to make the next call read it again.
        if (deepLinkData == null) {
            deepLinkData = userService.getDeeplinkModule().getReceivedData()
        }
        val linkData = deepLinkData
        if (linkData is LinkData.CreateClass) {
            classCode = linkData.classCode
            // For a student in any other state, only classCode is set and nothing is requested.
            if (user.userType == UserType.STUDENT && createClassStateLiveData.value == CreateClassState.ADD_CLASS_CODE) {
                // updateStudent publishes null when the response has no data, which leads to the
                // failure toast.
                updateStudent(lifecycleOwner).observe(lifecycleOwner, Observer {
                    if (it != null) {
                        Toast.makeText(
                            context,
                            "You've joined Class ${it.classRoom.grade}${it.classRoom.section} successfully.",
                            Toast.LENGTH_SHORT
                        ).show()
                        // The completion flag is written only if it is not already set.
                        if (!isNewClassCreateFlowComplete())
                            setNewClassCreateFlowComplete()
                        setState(CreateClassState.FINISH)
                    } else {
                        Toast.makeText(
                            context,
                            "Something wen wrong while enrolling for class, Please add the Class Code to enroll.",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                })
            } else if (user.userType == UserType.TEACHER) {
                classCode?.let {
                    // observeOnce on the fresh lookup LiveData reacts to this lookup's first
                    // result only.
                    getClassRoomFromCode(it, lifecycleOwner).observeOnce(lifecycleOwner, Observer {
                        if (it != null) {
                            classRoomDetail = it
                            // JOIN_CLASS is set only when the lookup found a class. A null result
                            // only shows a toast.
                            setState(CreateClassState.JOIN_CLASS)
                        } else {
                            Toast.makeText(
                                context,
                                "Something went wrong while finding the class.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                }
            }
        }
        // Set synchronously with the cached link, which may still be null if the module returned
        // nothing.
        liveData.value = deepLinkData
        return liveData
    }

    fun trackEvent(eventName: String) {
        // Only these four event names are sent, and any other name is ignored. The
        // create-classroom view also carries the visit time in milliseconds.
        when (eventName) {
            "view_select_subject" -> tracker.sendEvent(
                "view_select_subject",
                mutableMapOf("userId" to userService.getUserId().toString())
            )
            "view_create_classroom" -> tracker.sendEvent(
                "view_create_classroom",
                mutableMapOf(
                    "userId" to userService.getUserId().toString(),
                    "visit_timestamp" to System.currentTimeMillis().toString()
                )
            )
            "choose_skip_invite_students" -> tracker.sendEvent(
                "choose_skip_invite_students",
                mutableMapOf("userId" to userService.getUserId().toString())
            )
            "view_invite_students" -> tracker.sendEvent(
                "view_invite_students",
                mutableMapOf("userId" to userService.getUserId().toString())
            )
        }
    }

    /**
     * Keeps the first user seen for each userId and preserves the input order, since HashSet.add
     * returns false for a repeated id. For example, ids [3, 5, 3] give the first user with id 3,
     * then the user with id 5.
     */
    fun removeDuplicates(userList: List<User>): List<User> {
        val processed = HashSet<Long>()
        val distinct = mutableListOf<User>()
        for (user in userList) {
            if (processed.add(user.userId)) {
                distinct.add(user)
            }
        }
        return distinct
    }
}
