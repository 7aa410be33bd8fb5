/*
 * Hosts the home screen for teachers and students, built on HomeViewModel. onCreate wires deep
 * links, analytics, notifications and LiveData observers. loadData then fills the profile header,
 * the class list and the assignment fragment. Class-list callbacks switch the home ViewFlipper
 * between the teacher's no-class state and the main screen, and open class select, detail or
 * create screens through module builders. Swapping in the assignment fragment is gated by
 * isTransactionSafe and isTransactionPending, so a request made while paused is replayed from
 * onPostResume. Teacher and student users get different assignment and create-class activities.
 */
package com.fenvevex.teacherapp.ui.activity

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.app.domain.dao.ClassRoomEntry
import com.fenvevex.assignmentcore.AssignmentBuilder
import com.fenvevex.assignmentcore.IAssignmentModule
import com.fenvevex.assignmentcore.IAssignmentUserModule
import com.fenvevex.assignmentstudent.AssignmentStudentBuilder
import com.fenvevex.assignmentteacher.AssignmentTeacherBuilder
import com.fenvevex.classroomcreate.CreateClassBuilder
import com.fenvevex.classroomcreate.ui.viewModel.CreateClassState
import com.fenvevex.classroomdetail.ClassRoomDetailBuilder
import com.fenvevex.classroomdetail.IClassRoomDetailModule
import com.fenvevex.core.pojo.UserType
import com.fenvevex.docscanner.ui.extension.replaceFragment
import com.fenvevex.login.ui.viewModel.InternetState
import com.fenvevex.shared.utility.Utility
import com.fenvevex.teacherapp.R
import com.fenvevex.teacherapp.ui.pojo.IChatClickListener
import com.fenvevex.teacherapp.ui.pojo.IClassOptionListener
import com.fenvevex.teacherapp.ui.view.ClassView
import com.fenvevex.teacherapp.ui.view.TopProfileView
import com.fenvevex.teacherapp.ui.viewModel.HomeViewModel
import com.fenvevex.thirdparty.ThirdPartyServiceBuilder
import com.uxcam.UXCam
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity() {
    /**
     * Child indexes of homeViewFlipper: index 0 is the teacher empty state shown when no classes
     * exist, and index 1 is the normal home content.
     */
    companion object {
        const val NO_CLASS_EMPTY_STATE_TEACHER = 0
        const val SHOW_HOME_SCREEN = 1
    }

    internal val viewModel: HomeViewModel by viewModels()
    /**
     * True only between onPostResume and onPause, the window in which loadAssignmentModule may
     * replace the fragment.
     */
    private var isTransactionSafe = false
    /**
     * Set when loadAssignmentModule ran outside the safe window, so onPostResume knows to run it
     * again.
     */
    private var isTransactionPending = false
    /**
     * Built once, when the activity instance is constructed with itself as context, and reused for
     * every assignment fragment the activity creates.
     */
    val assignmentModule: IAssignmentModule = AssignmentBuilder().setContext(this).build()

    var internetStateObserver: Observer<InternetState>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        viewModel.setDeepLinkModule(applicationContext, this@HomeActivity)

        // Read once here and captured by the internet observer below. While it is true, the user
        // diff is not fetched on connectivity changes, and the white cover view hides content
        // until loadData runs.
        var isStateChangeNeeded = viewModel.checkForAnyStateChange(this@HomeActivity)

        if (isStateChangeNeeded) {
            findViewById<View>(R.id.dummyWhiteView).visibility = View.VISIBLE
        }

        // The two literal strings never match, so recording starts on every onCreate.
        if ((!"prod".equals("qa"))) {
            UXCam.startWithKey("UXCAM_APP_KEY_PLACEHOLDER")
        }

        viewModel.registerForNotification()

        // On AVAILABLE it refreshes the remote config. The user diff is fetched only when no state
        // change was pending at creation. Other states are ignored.
        internetStateObserver = Observer { it ->
            when (it) {
                InternetState.AVAILABLE -> {
                    viewModel.fetchRemoteConfig(R.xml.app_server_params)
                    if (!isStateChangeNeeded) {
                        viewModel.fetchUserDiff(this@HomeActivity)
                    }
                }
                else -> {}
            }
        }

        if (internetStateObserver != null) {
            // Observed with the activity as lifecycle owner, so updates arrive only while the
            // activity is at least started and stop on destroy.
            viewModel.internetStateLiveData.observe(this, internetStateObserver!!)
        }

        // Triggers the first emission that the observer above reacts to. It is repeated in
        // onResume and before navigation, so later checks see a fresh value.
        viewModel.checkInternetState(this@HomeActivity)

        viewModel.trackEvent(resources.getString(R.string.view_homescreen))

        viewModel.getloadDataLiveData().observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                // A true value from the load-data LiveData rebuilds the home content. False is
                // ignored.
                viewModel.viewModelScope.launch {
                    if (it) {
                        //load data
                        loadData()
                    }
                }
            }
        })

        viewModel.classDeletedLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                // After a class is deleted elsewhere, a confirmation dialog from the class-detail
                // module is shown on this activity's fragment manager.
                if (it) {
                    val module: IClassRoomDetailModule =
                        ClassRoomDetailBuilder().setContext(this@HomeActivity)
                            .build()
                    module.showClassDeleteSuccessDialog(supportFragmentManager)
                }
            }
        })

        viewModel.registerForNotification()
        setEmptyStateViews()
    }

    override fun onResume() {
        super.onResume()
        // Evaluated synchronously before the coroutine is launched, so the decision reflects the
        // state at resume time.
        var isShowHome = viewModel.isReadyToShowHome()
        viewModel.viewModelScope.launch {
            if (isShowHome) {
                loadData()
            }
        }
        viewModel.checkInternetState(this@HomeActivity)
        viewModel.checkAndGenerateFcmToken()
        viewModel.checkForForceUpdate()
    }


    /**
     * UI work runs in viewModelScope, whose default dispatcher is the main thread, so view lookups
     * here are allowed. The white cover view is hidden first, so content that was held back during
     * a state change becomes visible.
     */
    internal fun loadData() {
        viewModel.viewModelScope.launch {
            //hide dummy layout initially
            findViewById<View>(R.id.dummyWhiteView).visibility = View.GONE

            findViewById<TopProfileView>(R.id.topProfileView).setContent()

            // The class view reports its result through the first listener, which picks the
            // flipper child. The second listener opens the third-party chat.
            findViewById<ClassView>(R.id.classView).setDataOrRefresh(
                object : IClassOptionListener {
                    override fun onClassesFound() {
                        if(viewModel.user.userType == UserType.TEACHER) {
                            // Both user types land on the home content when classes exist.
                            findViewById<ViewFlipper>(R.id.homeViewFlipper).displayedChild = SHOW_HOME_SCREEN
                        }else{
                            findViewById<ViewFlipper>(R.id.homeViewFlipper).displayedChild = SHOW_HOME_SCREEN
                        }

                    }

                    override fun onClassesNotFound() {
                        if (viewModel.user.userType == UserType.TEACHER) {
                            // Only teachers see the empty-state child. Students with no classes
                            // still get the home content.
                            findViewById<ViewFlipper>(R.id.homeViewFlipper).displayedChild = NO_CLASS_EMPTY_STATE_TEACHER
                        } else {
                            findViewById<ViewFlipper>(R.id.homeViewFlipper).displayedChild = SHOW_HOME_SCREEN
                        }

                    }

                    override fun onCreateNewClass(schoolId: Long) {
                        createNewClass(schoolId)
                    }

                    override fun onViewAllClasses() {

                        viewModel.checkInternetState(this@HomeActivity)

                        val classRoomDetailBuilder: IClassRoomDetailModule =
                            ClassRoomDetailBuilder().setContext(this@HomeActivity).build()

                        val intent = classRoomDetailBuilder.getClassSelectActivity()

                        // isSelectPage tells the class-select screen to open in selection mode.
                        // The same builder supplies the intent for both the select and detail
                        // screens.
                        intent.putExtra("isSelectPage", true)
                        viewModel.trackEvent(resources.getString(R.string.choose_view_all_class))
                        startActivity(intent)
                    }

                    override fun onSelectClass(classRoomEntry: ClassRoomEntry) {
                        viewModel.checkInternetState(this@HomeActivity)
                        val classRoomDetailBuilder: IClassRoomDetailModule =
                            ClassRoomDetailBuilder().setContext(this@HomeActivity).build()

                        val intent = classRoomDetailBuilder.getClassDetailActivity()

                        intent.putExtra("classId", classRoomEntry.classId)
                        intent.putExtra("subject", classRoomEntry.subject)

                        // The chosen entry is kept on the view model, and its classId and subject
                        // also travel as extras.
                        viewModel.classRoomEntry = classRoomEntry

                        viewModel.trackEvent(resources.getString(R.string.choose_class_deep_dive))

                        startActivity(intent)
                    }
                },
                object:IChatClickListener{
                    override fun onChatButtonClicked() {
                        var chatBuilder = ThirdPartyServiceBuilder().build()
                        chatBuilder.openChatMessenger()
                    }
                }
            )

            // Called after the class view is set. If the activity is not in the safe window, it
            // only marks the load as pending.
            loadAssignmentModule()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with registerForNotification in onCreate, so notifications stop being delivered
        // once the activity is gone.
        viewModel.unregisterForNotification()
    }

    override fun onPostResume() {
        super.onPostResume()
        // onPostResume runs after fragments are resumed, so a fragment replacement committed from
        // here on does not hit a saved instance state.
        isTransactionSafe = true
        if (isTransactionPending) {
            loadAssignmentModule()
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the window before the state may be saved, which forces later loads to defer.
        isTransactionSafe = false
    }

    internal fun loadAssignmentModule() {
        if (isTransactionSafe) {
            val studentAssignmentActivity: Intent?
            val studentDetailActivity: Intent?

            if (viewModel.user.userType == UserType.TEACHER) {
                val assignmentTeacherModule: IAssignmentUserModule =
                    AssignmentTeacherBuilder().setContext(this@HomeActivity).build()

                studentAssignmentActivity = assignmentTeacherModule.getAssignmentActivity()
                studentDetailActivity = assignmentTeacherModule.getDetailActivity()

                this@HomeActivity.replaceFragment(
                    assignmentModule.getHomeAssignmentFragment(
                        studentAssignmentActivity,
                        studentDetailActivity
                    ), R.id.assignmentFrameLayout
                )

            } else if (viewModel.user.userType == UserType.STUDENT) {

                val assignmentStudentModule: IAssignmentUserModule =
                    AssignmentStudentBuilder().setContext(this@HomeActivity).build()

                studentAssignmentActivity = assignmentStudentModule.getAssignmentActivity()
                studentDetailActivity = assignmentStudentModule.getDetailActivity()

                this@HomeActivity.replaceFragment(
                    assignmentModule.getHomeAssignmentFragment(
                        studentAssignmentActivity,
                        studentDetailActivity
                    ), R.id.assignmentFrameLayout
                )

            }


            // Reached only when the safe window was open, so a deferred request is not replayed
            // twice.
            isTransactionPending = false
        } else {
            isTransactionPending = true
        }

    }

    private fun setEmptyStateViews() {
        // Assigning paintFlags replaces all existing flags with just the underline.
        findViewById<MaterialTextView>(R.id.emptyStateClickToChatText).paintFlags =
            Paint.UNDERLINE_TEXT_FLAG

        findViewById<MaterialTextView>(R.id.emptyStateClickToChatText).setOnClickListener {
            var chatBuilder = ThirdPartyServiceBuilder().build()
            chatBuilder.openChatMessenger()
        }

        findViewById<LinearLayout>(R.id.emptyStateChatButton).setOnClickListener{
            var chatBuilder = ThirdPartyServiceBuilder().build()
            chatBuilder.openChatMessenger()
        }

        findViewById<MaterialButton>(R.id.emptyStateCreateClassroomButton).setOnClickListener {
            // The empty-state button has no school context, so it passes 0 as the school id.
            createNewClass(0)
        }
    }

    internal fun createNewClass(schoolId: Long) {
        viewModel.checkInternetState(this@HomeActivity)
        var internetStateLiveData = viewModel.internetStateLiveData
        // A null value means no check result has been published yet, and the flow proceeds as if
        // online. Only an explicit NOTAVAILABLE shows the no-internet holder.
        if ((internetStateLiveData.value != null) && internetStateLiveData.value == InternetState.NOTAVAILABLE) {
            //show no internet activity
            Utility.createInternetNotAvailableHolder(supportFragmentManager)
        } else {
            val createClassBuilder =
                CreateClassBuilder().setContext(this).setIsCreatNewFlow(true)
                    .setSchoolId(schoolId)
                    .build()
            // Teachers get the create-class screen and students the enter-class-code screen. Any
            // other user type leaves the intent null, and nothing is started.
            var intent: Intent? = null
            if (viewModel.user.userType == UserType.TEACHER) {
                intent = createClassBuilder.getIntent(CreateClassState.CREATE_CLASS)
            } else if (viewModel.user.userType == UserType.STUDENT) {
                intent = createClassBuilder.getIntent(CreateClassState.ADD_CLASS_CODE)
            }

            if (intent != null) {
                startActivity(intent)
            }
        }
    }
}
