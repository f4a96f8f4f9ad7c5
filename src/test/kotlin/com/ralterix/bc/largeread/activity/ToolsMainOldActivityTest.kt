/*
 * Drives the older main screen under Robolectric: bottom tabs swap the fragment in R.id.content
 * and the top title, and the magnifier, gallery-zoom, torch, display-settings and ruler buttons
 * lead to their screens. Each permission test follows one order: click, read the last permission
 * request, pop the dialog's started intent, answer through onRequestPermissionsResult, then pop
 * the next started intent to see where the click led. Grants are made on the application's shadow,
 * so the activity's own permission checks see them as held. The last test builds RulerActivity by
 * itself and checks its scale text against scrollX.
 */
package com.ralterix.bc.largeread.activity

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.fragment.ClassifyFragment
import com.ralterix.bc.largeread.fragment.MagnifierFragment
import com.ralterix.bc.largeread.fragment.MyFragment
import com.ralterix.bc.largeread.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsMainOldActivityTest {

    /**
     * setup() takes the activity through create, start and resume with its views visible, so every
     * test begins on the default tab.
     */
    private fun start() = Robolectric.buildActivity(ToolsMainOldActivity::class.java).setup().get()

    private fun ToolsMainOldActivity.tab(id: Int) {
        // Selecting the item fires the navigation listener; idling the main looper then runs the
        // fragment transaction it posted, so shown() sees the new fragment.
        findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = id
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Returns whichever fragment currently sits in the content container, or null if there is
     * none.
     */
    private fun ToolsMainOldActivity.shown() = supportFragmentManager.findFragmentById(R.id.content)

    private fun ToolsMainOldActivity.title() = findViewById<TextView>(R.id.top_text).text.toString()

    @Test
    fun tabsShowTheirFragmentsAndTitles() {
        val activity = start()
        // The magnifier tab is the one shown before any tab is chosen.
        assertTrue(activity.shown() is MagnifierFragment)
        activity.tab(R.id.navigation_classify)
        assertTrue(activity.shown() is ClassifyFragment)
        assertEquals("工具", activity.title())
        activity.tab(R.id.navigation_my)
        assertTrue(activity.shown() is MyFragment)
        assertEquals("我的", activity.title())
        activity.tab(R.id.navigation_magnifier)
        assertTrue(activity.shown() is MagnifierFragment)
        assertEquals("放大镜", activity.title())
    }

    @Test
    fun grantedCameraOpensTheCameraAndIsNotAskedAgain() {
        val activity = start()
        val magnifier = activity.findViewById<View>(R.id.magnifier)
        magnifier.performClick()
        // Robolectric records the request instead of showing a dialog; its code and permissions
        // are fed back through the callback below.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity).nextStartedActivity // the permission dialog
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())

        // The grant on the application comes first, so the activity's own permission check agrees
        // with the GRANTED result passed in next.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(SurfaceCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // With the permission now held, the second click starts the camera screen directly and no
        // new request is made.
        magnifier.performClick()
        assertEquals(SurfaceCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deniedCameraIsStoredAndLaterTapsOnlyToast() {
        val activity = start()
        val magnifier = activity.findViewById<View>(R.id.magnifier)
        magnifier.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity).nextStartedActivity // the permission dialog
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // The denial is persisted in the CAMERA_DENIED preference, and that flag is what keeps
        // later clicks from asking again.
        assertTrue(SPUtil.getInstance(activity).preferences.getBoolean("CAMERA_DENIED", false))
        assertNull(shadowOf(activity).nextStartedActivity)

        // With the flag set and no grant, the click only shows a toast and starts nothing.
        magnifier.performClick()
        assertEquals("没有相机授权，功能使用受限,请先授权", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        // Granted later in the settings: the button asks once more, which answers at once and
        // opens the camera.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        magnifier.performClick()
        assertEquals(SurfaceCameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun galleryZoomAsksForStorage_deniedOnlyToastsUntilGrantedInSettings() {
        val activity = start()
        val zoom = activity.findViewById<View>(R.id.magnify_image)
        zoom.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(activity).nextStartedActivity // the permission dialog
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // After the storage denial, the zoom button behaves like the camera one: a toast and no
        // started activity.
        zoom.performClick()
        assertEquals("没有存储权限，功能使用受限,请先授权", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        zoom.performClick()
        // Once the permission is granted, the click opens the image picker for a result, so the
        // intent is read from nextStartedActivityForResult rather than nextStartedActivity.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun magnifierTorchDisplaySettingsAndRuler() {
        val activity = start()
        val switch = activity.findViewById<ImageView>(R.id.img_torch)
        activity.findViewById<View>(R.id.torch).performClick()
        // The flash mode is read back through Camera.open(0). The first click switches it to torch
        // and the icon to the on drawable; the second click turns both off.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Camera.open(0).parameters.flashMode)
        assertEquals(R.mipmap.group_switch_flashlight_on, shadowOf(switch.drawable).createdFromResId)
        activity.findViewById<View>(R.id.torch).performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, Camera.open(0).parameters.flashMode)
        assertEquals(R.mipmap.group_switch_flashlight_off, shadowOf(switch.drawable).createdFromResId)

        activity.findViewById<View>(R.id.tv_multi_fun).performClick()
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.chiziFl).performClick()
        assertEquals(RulerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun rulerValueFollowsTheScroll() {
        val activity = Robolectric.buildActivity(RulerActivity::class.java).setup().get()
        // Idling lets the posted work that places the scale at its starting point run before the
        // text is read.
        shadowOf(Looper.getMainLooper()).idle()
        val scroll = activity.findViewById<View>(R.id.hor_scrollview)
        val value = activity.findViewById<TextView>(R.id.numTv)
        assertEquals("当前刻度是：20.0", value.text.toString())

        // The screen starts at 20.0, so scrollX divided by 20 is the width of one unit. For
        // example, a start at 400 px gives 20 px per unit, and scrolling to 710 px is expected to
        // read 35.5.
        val unit = scroll.scrollX / 20f
        scroll.scrollTo((unit * 35.5f).toInt(), 0)
        assertEquals("当前刻度是：35.5", value.text.toString())
    }
}
