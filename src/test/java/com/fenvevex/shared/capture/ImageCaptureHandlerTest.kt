package com.fenvevex.shared.capture

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvevex.core.model.User
import com.fenvevex.onboarding.R
import com.fenvevex.onboarding.ui.activity.TeacherOnboardingActivity
import com.fenvevex.shared.pojo.Konstant
import com.fenvevex.shared.ui.helper.CircularImageView
import com.fenvevex.shared.ui.popup.GenericPopup
import com.fenvevex.shared.userPreferences.UserSharedPreferences
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding picture step's tap: the storage permission is asked (pre-ask popup, then the system prompt),
 * once granted the picture chooser starts, and the picture it returns comes back as a Bitmap the step shows.
 */
@RunWith(RobolectricTestRunner::class)
class ImageCaptureHandlerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun grantedPermissionThenReturnedPictureHandsBackItsBitmap() {
        // the picture step needs a signed-in user only; the picture goes to the storage replacement, not the server
        UserSharedPreferences(app).put(Konstant.USER_OBJ, Gson().toJson(User(userId = 7, userName = "")))
        val activity = Robolectric.buildActivity(TeacherOnboardingActivity::class.java).setup().get()
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        activity.findViewById<EditText>(R.id.addNameText).setText("Asha Rao")
        activity.findViewById<View>(R.id.addNameNextButton).performClick()
        idle()

        activity.findViewById<View>(R.id.profilePicView).performClick()
        idle()
        // the pre-ask popup's "Grant Permission" leads to the system prompt
        val popup = activity.supportFragmentManager.fragments.filterIsInstance<GenericPopup>().single()
        val buttons = popup.requireView().findViewById<RecyclerView>(com.fenvevex.shared.R.id.actionButtonRecyclerView)
        buttons.measure(0, 0)
        buttons.layout(0, 0, 1000, 1000)
        buttons.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<MaterialButton>(com.fenvevex.shared.R.id.actionButton).performClick()
        idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), asked.requestedPermissions.toList())

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageCaptureHandler.IMAGE_CAPTURE_REQUEST, pick.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.action)

        val picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        idle()
        val shown = activity.findViewById<CircularImageView>(R.id.addProfileImage).drawable as BitmapDrawable
        assertSame(picture, shown.bitmap)
    }
}
