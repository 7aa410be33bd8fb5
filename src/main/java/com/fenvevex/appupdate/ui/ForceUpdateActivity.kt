/*
 * Shows the forced-update screen and ties its lifecycle to ForceUpdateViewModel. The install
 * listener is registered in onCreate and unregistered in onDestroy. Pending updates are rechecked
 * on every resume, and the button asks the view model to start an immediate update. A result for
 * the update request code other than RESULT_OK shows a toast.
 */
package com.fenvevex.appupdate.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.fenvevex.appupdate.R
import com.fenvevex.appupdate.domain.AppUpdateHandler
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForceUpdateActivity : Hilt_ForceUpdateActivity() {

    private val viewModel : ForceUpdateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_force_update)

        viewModel.registerListener()

        val forceUpdateBtn = findViewById<MaterialButton>(R.id.forceUpdateButton)
        forceUpdateBtn.setOnClickListener {
            viewModel.startForceUpdate()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs each time the screen returns to the foreground, not just once, so the handler
        // gets a fresh chance to look for a pending update.
        viewModel.checkForPendingUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.unregisterListener()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for the update request code are handled here.
        if (requestCode == AppUpdateHandler.UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(applicationContext, "Update failed! Please try again", Toast.LENGTH_LONG).show()
            }
        }
    }

}
