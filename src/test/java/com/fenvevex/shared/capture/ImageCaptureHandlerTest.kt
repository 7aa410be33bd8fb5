package com.fenvevex.shared.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.core.pojo.UserType
import com.fenvevex.onboarding.R
import com.fenvevex.onboarding.ui.activity.TeacherOnboardingActivity
import com.fenvevex.shared.ui.popup.GenericPopup
import com.fenvevex.shared.ui.helper.CircularImageView
import com.fenvevex.stubserver.row
import com.fenvevex.stubserver.signIn
import com.fenvevex.stubserver.waitFor
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding picture step's tap: the storage permission is asked (pre-ask popup, then the system prompt); once
 * refused, the next tap's popup leads to the app's settings; once allowed there, the next tap starts the picture
 * chooser, and the picture it returns comes back as a Bitmap the step shows.
 */
@RunWith(RobolectricTestRunner::class)
class ImageCaptureHandlerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun permissionAllowedInSettingsAfterRefusalOpensPickerWhosePictureIsShown() {
        signIn(app, UserType.TEACHER, onboarded = false)
        val activity = Robolectric.buildActivity(TeacherOnboardingActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.addNameText).setText("Asha Rao")
        activity.findViewById<View>(R.id.addNameNextButton).performClick()
        waitFor("picture step") { activity.findViewById<View>(R.id.profilePicView) != null }
        // taps the picture, then the "Grant Permission" button of the popup it brings up; gives what that starts
        val tapPictureThenGrant = {
            activity.findViewById<View>(R.id.profilePicView).performClick()
            waitFor("permission popup") { activity.supportFragmentManager.fragments.any { it is GenericPopup } }
            val popup = activity.supportFragmentManager.fragments.filterIsInstance<GenericPopup>().single()
            popup.requireView().findViewById<RecyclerView>(com.fenvevex.shared.R.id.actionButtonRecyclerView).row(0)
                .findViewById<MaterialButton>(com.fenvevex.shared.R.id.actionButton).performClick()
            waitFor("popup gone") { activity.supportFragmentManager.fragments.none { it is GenericPopup } }
            shadowOf(activity).nextStartedActivityForResult?.intent
        }

        tapPictureThenGrant()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))

        // refused: the next tap's popup leads to the app's settings, where the permission is allowed
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, tapPictureThenGrant()?.action)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        activity.findViewById<View>(R.id.profilePicView).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageCaptureHandler.IMAGE_CAPTURE_REQUEST, pick.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)

        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        waitFor("picture shown") {
            (activity.findViewById<CircularImageView>(R.id.addProfileImage).drawable as? BitmapDrawable)?.bitmap === picture
        }
    }
}
