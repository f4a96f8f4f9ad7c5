/*
 * Walks the app's start chain under Robolectric. Each pass builds the activity named by the
 * current intent, drains the main looper and prints the visible texts. It clicks the agree view of
 * any DialogFragment and takes the next started activity's intent for the next pass. The loop ends
 * when a pass starts nothing, and the last activity built must be ToolsMainActivity.
 */
package com.ralterix.bc.largeread

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * "Start the app": the local stub server stands in for the backend and the public APIs, then the
 * manifest's MAIN/LAUNCHER activity starts as the launcher would start it. On a first run the user
 * agrees to the agreement dialog; each activity started after that is brought up in turn, and the
 * activity in front and the texts on its screen are printed. Not matched by Surefire's test pattern:
 *   mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        println("Stub server: ${StubServer.shared().baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        // The !! requires the manifest to declare a MAIN/LAUNCHER activity; without one the run
        // stops here with a NullPointerException.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var front: Activity? = null
        while (true) {
            // The class is loaded by name from the intent's component, so any activity the app
            // starts can be built; asSubclass throws ClassCastException if the class is not an
            // Activity.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            front = Robolectric.buildActivity(cls, intent).setup().get()
            // Idling runs posted main-thread work, such as a dialog fragment's transaction, before
            // the screen is read.
            shadowOf(Looper.getMainLooper()).idle()
            show(front!!)
            (front as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()
                ?.forEach { d ->
                    val root = d.requireDialog().window!!.decorView
                    println("Dialog:"); dump(root, 1)
                    // Only a dialog that contains the R.id.agreen view is clicked; other dialogs
                    // are just printed.
                    root.findViewById<View>(R.id.agreen)?.let { println("(the user taps \"${(it as TextView).text}\")"); it.performClick() }
                }
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity pops one intent from the application's queue; null ends the loop
            // with `front` holding the last activity built.
            intent = shadowOf(app).nextStartedActivity ?: break
        }
        println("In front: ${front!!.javaClass.name}")
        assertEquals("com.ralterix.bc.largeread.activity.ToolsMainActivity", front.javaClass.name)
    }

    private fun show(a: Activity) {
        println("Activity: ${a.javaClass.name}${if (a.isFinishing) " (finishing)" else ""}")
        dump(a.window.decorView, 1)
    }

    private fun dump(v: View, depth: Int) {
        // Only shown, non-blank TextViews print, indented two spaces per depth, with newlines
        // flattened so each text stays on one line.
        if (v is TextView && v.isShown && v.text.isNotBlank()) println("  ".repeat(depth) + v.text.toString().replace('\n', ' '))
        // Every child of a ViewGroup is visited depth-first, one level deeper per nesting.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
