/*
 * Shows one classroom's detail screen: a header with grade, section, subject and class code, above
 * a two-page pager (homework, people) joined to tabs. onCreate copies classId and subject from the
 * launching intent into the view model, builds the pager, requests the class detail and, on each
 * emission, fills the header and caches teacher and student counts and a display name. Those
 * cached values later decide which edit-menu items appear and whether deletion may proceed.
 * Invite, edit-name and edit-students actions start sharing or other activities. Deletion waits on
 * a view model result, posts ClassDeletedEvent and closes the screen. Notification registration
 * starts during creation and is undone in onDestroy.
 */
package com.fenvevex.classroomdetail.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.fenvevex.classroomdetail.R
import com.fenvevex.classroomdetail.ui.adaptor.ClassRoomFragmentPagerAdaptor
import com.fenvevex.classroomdetail.ui.helper.DeleteClassDialog
import com.fenvevex.classroomdetail.ui.pojo.IClassDetailListener
import com.fenvevex.classroomdetail.ui.viewModel.ClassRoomDetailViewModel
import com.fenvevex.core.event.ClassDeletedEvent
import com.fenvevex.core.event.UpdateDiffData
import com.fenvevex.core.pojo.UserType
import com.fenvevex.core.ui.AppUtility
import com.fenvevex.share.ShareModuleBuilder
import com.fenvevex.share.ShareType
import com.fenvevex.share.entity.ShareableEntity
import com.fenvevex.share.entity.component.TextSharableComponent
import com.fenvevex.shared.dialog.CustomProgressDialogComponent
import com.fenvevex.shared.extension.observeOnce
import com.fenvevex.shared.ui.popup.GenericMessageBuilder
import com.fenvevex.shared.utility.Utility
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class ClassRoomDetailActivity : Hilt_ClassRoomDetailActivity(), IClassDetailListener {
    private val viewModel: ClassRoomDetailViewModel by viewModels()

    private lateinit var progressDialog: CustomProgressDialogComponent

    /**
     * Stays -1 until detail arrives, or when the teacher list is null; the delete item is offered
     * only when this is exactly 1, so -1 hides it.
     */
    private var teacherCount = -1

    /**
     * -1 means unknown. The edit-students item is removed only at 0, so -1 keeps it. Deletion
     * needs exactly 0, so -1 leads to the remove-students message.
     */
    private var studentCount = -1

    /**
     * Grade followed by short section, e.g. grade "5" and short section "A" give "5A"; passed to
     * the delete confirmation dialog.
     */
    private var className = ""

    /**
     * Built at construction, so deleteClass can show it without a null or init check.
     */
    init {
        progressDialog = CustomProgressDialogComponent.Builder()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_room_detail)

        // A missing extra gives classId 0.
        viewModel.classId = intent.getLongExtra("classId", 0)
        viewModel.subject = intent.getStringExtra("subject") ?: ""

        // Students never see the class code or the invite row.
        if (viewModel.getUser().userType == UserType.STUDENT) {
            findViewById<MaterialTextView>(R.id.codeText).visibility = View.GONE
            findViewById<MaterialTextView>(R.id.codeValueText).visibility = View.GONE
            findViewById<LinearLayout>(R.id.inviteStudents).visibility = View.GONE
        }
        setupViewPagerWithTabs()

        // The result arrives through classRoomDetailLiveData, observed below.
        viewModel.getClassDetail()
        viewModel.classRoomDetailLiveData.observe(this) {
            // One-shot flag: selects index 1 (PEOPLE) and is cleared, so later emissions leave the
            // user's current tab alone.
            if (viewModel.isShowPeopleTab) {
                findViewById<TabLayout>(R.id.classSlidingTabs).getTabAt(1)?.select()
                viewModel.isShowPeopleTab = false
            }

            viewModel.classDetailEntry = it
            // The !! throws if the LiveData emits null.
            viewModel.grade = it!!.classRoom?.grade ?: ""
            viewModel.section = it.classRoom?.section ?: ""

            findViewById<MaterialTextView>(R.id.gradeNameText).text = it.classRoom?.grade
            findViewById<MaterialTextView>(R.id.sectionNameText).text = it.classRoom?.shortSection
            findViewById<MaterialTextView>(R.id.subjectText).text = it.classRoom?.subject
            // A non-numeric grade makes toInt throw NumberFormatException; a null grade passes
            // null to getGradeColor.
            val gradeColor = AppUtility.getGradeColor(it.classRoom?.grade?.toInt())
            findViewById<MaterialTextView>(R.id.codeValueText).text = it.classRoom?.classCode
            findViewById<MaterialTextView>(R.id.codeText).setTextColor(gradeColor)
            findViewById<MaterialTextView>(R.id.codeValueText).setTextColor(gradeColor)
            findViewById<TabLayout>(R.id.classSlidingTabs).setSelectedTabIndicatorColor(gradeColor)

            // These cached values are read only when the edit menu opens or delete is chosen, so
            // they reflect the latest emission.
            teacherCount = it.teachers?.size ?: -1
            studentCount = it.students?.size ?: -1
            className = "${it.classRoom?.grade}${it.classRoom?.shortSection}"
        }

        findViewById<LinearLayout>(R.id.inviteStudents).setOnClickListener { createShareDialog() }
        findViewById<LinearLayout>(R.id.editClassMenuButton).setOnClickListener { showEditClassPopupMenu(it) }
        findViewById<MaterialButton>(R.id.backButton).setOnClickListener { finish() }

        // The listener above is set for all users, but only teachers have the button made visible
        // here.
        if (viewModel.getUser().userType == UserType.TEACHER) {
            findViewById<LinearLayout>(R.id.editClassMenuButton).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.editClassMenuButton).setOnClickListener { showEditClassPopupMenu(it) }
        }

        viewModel.trackEvent(resources.getString(R.string.view_class_detail_homework))
        viewModel.registerForNotification()
    }

    private fun setupViewPagerWithTabs() {
        findViewById<ViewPager2>(R.id.classRoomViewpager).adapter = ClassRoomFragmentPagerAdaptor(
            viewModel.getUser().userType,
            viewModel.classId,
            viewModel.subject,
            this,
            this
        )

        // Positions match the tab order below: 0 is homework, 1 is people; each selection logs an
        // analytics event.
        findViewById<ViewPager2>(R.id.classRoomViewpager).registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> viewModel.trackEvent(resources.getString(R.string.choose_homework_class_detail))
                    1 -> viewModel.trackEvent(resources.getString(R.string.choose_people_class_detail))
                }
            }
        })

        findViewById<ViewPager2>(R.id.classRoomViewpager).orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Tab labels must stay in the same order as the adapter's pages, since both are keyed by
        // position.
        TabLayoutMediator(findViewById<TabLayout>(R.id.classSlidingTabs), findViewById<ViewPager2>(R.id.classRoomViewpager)) { tab, position ->
            when(position) {
                0 -> tab.text = "HOMEWORK"
                1 -> tab.text = "PEOPLE"
            }
        }.attach()

        // Posted once the pager and tabs are attached.
        EventBus.getDefault().post(UpdateDiffData())
        viewModel.registerForNotification()
    }

    // Also serves the people tab's invite, including a tab the system rebuilt without its listener.
    override fun inviteStudents() { createShareDialog() }

    private fun createShareDialog() {
        // Each call observes a fresh LiveData, and the share sheet opens on every emission it
        // delivers.
        viewModel.getClassRoomShareText(this).observe(this) { detail ->
            val shareTextComponent = TextSharableComponent(detail)
            val entity = ShareableEntity()
            entity.addComponent(shareTextComponent)
            ShareModuleBuilder()
                .build()
                .share(this, ShareType.GENERIC, entity)
            viewModel.trackEvent(resources.getString(R.string.choose_invite_student_class_detail_homework))
        }
    }

    private fun showEditClassPopupMenu(button: View) {
        PopupMenu(this, button).apply {
            inflate(R.menu.edit_class_menu_items)

            // Delete is offered only when exactly one teacher is recorded.
            if (teacherCount != 1) {
                menu.removeItem(R.id.deleteClass)
            }
            if (studentCount == 0) {
                menu.removeItem(R.id.editStudents)
            }
            // Network is checked when an item is clicked, not when the menu opens; returning true
            // marks every click as handled, even when offline.
            setOnMenuItemClickListener { item ->
                if (Utility.hasNetworkAvailable(this@ClassRoomDetailActivity)) {
                    when (item.itemId) {
                        R.id.editClassName -> startEditClassNameActivity()
                        R.id.deleteClass -> showDeleteClassConfirmationDialog()
                        R.id.editStudents -> startClassEditActivity()
                    }
                } else {
                    showNoInternetDialog()
                }
                true
            }
            show()
        }
    }

    private fun startClassEditActivity() {
        val intentEdit = Intent(this, ClassEditStudentsActivity::class.java)
        intentEdit.putExtra("classId", viewModel.classId)
        intentEdit.putExtra("subject", viewModel.subject)
        startActivity(intentEdit)
    }

    private fun showDeleteClassConfirmationDialog() {
        // A class can be deleted only with zero students; otherwise the user is told to remove
        // them first.
        if (studentCount == 0) {
            DeleteClassDialog(this, className) {
                deleteClass()
            }.show()
        } else {
            GenericMessageBuilder()
                .setTitle("")
                .setDisplayText("Please remove all students to delete class!")
                .setButtonText("Ok")
                .build(supportFragmentManager)
        }
    }

    private fun deleteClass() {
        // observeOnce handles a single result. The progress dialog is dismissed before branching,
        // so it closes on both success and failure.
        progressDialog.show(this)
        viewModel.deleteClass(this, viewModel.classId).observeOnce(this) {
            progressDialog.dismiss()
            if (it.isSuccessful) {
                // Posted before finish so subscribers on the event bus can react to the removed
                // class.
                EventBus.getDefault().post(ClassDeletedEvent())
                finish()
            } else {
                Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showNoInternetDialog() {
        Utility.createInternetNotAvailableHolder(supportFragmentManager)
    }

    private fun startEditClassNameActivity() {
        val intentEdit = Intent(this, EditClassNameActivity::class.java)
        intentEdit.putExtra("classId", viewModel.classId)
        intentEdit.putExtra("subject", viewModel.subject)
        intentEdit.putExtra("grade", viewModel.grade)
        intentEdit.putExtra("section", viewModel.section)
        startActivity(intentEdit)
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the pager's pages whenever the screen returns to the foreground, e.g. after the
        // edit-name or edit-students activity closes.
        findViewById<ViewPager2>(R.id.classRoomViewpager).adapter?.notifyDataSetChanged()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerForNotification calls made during creation.
        viewModel.unregisterForNotification()
    }
}
