package com.fenvevex.teacherapp.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start command's driver, not a test: Robolectric is the app's Android host here. It starts the
 * server replacement, launches the manifest's MAIN/LAUNCHER activity as Android would, hands each
 * activity the app starts to the host in turn, and prints what each screen shows.
 * Run: see README ("Start").
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        com.fenvevex.stubserver.StubServer.start()
        val context = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        var intent: Intent? = launcher
        var screens = 0
        while (intent != null && screens < 5) {
            val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
            intent.setClassName(context, info.name)
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(info.name) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            println("=== screen: ${type.simpleName}")
            print(activity.window.decorView, 0)
            intent = shadowOf(activity).nextStartedActivity
            screens++
        }
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) {
            println("  ".repeat(depth) + "[${view.javaClass.simpleName}] ${view.text}")
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
        }
    }
}
