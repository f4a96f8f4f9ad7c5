/*
 * Tests the home screen ToolsMainActivity. Each tile starts its own screen; three tiles start
 * EatActivity with different bundled web pages. The camera tile asks for CAMERA through the system
 * dialog and opens SurfaceCameraActivity once it is granted. After a revoke it asks again. After a
 * denial it only shows a toast until the permission is granted in the settings.
 */
package com.ralterix.bc.largeread.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.ralterix.bc.QRCodeActivity
import com.ralterix.bc.new_.ChengYuActivity
import com.ralterix.bc.new_.CurrencyExchangeActivity
import com.ralterix.bc.new_.DriverQuestionActivity
import com.ralterix.bc.new_.JiTangActivity
import com.ralterix.bc.new_.NoticesListActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsMainActivityTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own activity, and requireBinding
     * gives its tile views.
     */
    private val activity = Robolectric.buildActivity(ToolsMainActivity::class.java).setup().get()
    private val binding = activity.requireBinding()

    /** The action of the system's permission dialog (PackageManager.ACTION_REQUEST_PERMISSIONS). */
    private val REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    /**
     * Returns the intent the click started, or null; popping it means each call sees only its own
     * click's intent.
     */
    private fun clickAndGetStarted(tile: View) = run {
        tile.performClick()
        shadowOf(activity).nextStartedActivity
    }

    @Test
    fun eachTileOpensItsScreen() {
        val game = "file:///android_asset/game/"
        val tiles = listOf(
            Triple(binding.enterTv, JiTangActivity::class.java, null),
            Triple(binding.user1Tv, NoticesListActivity::class.java, null),
            Triple(binding.user3Tv, EatActivity::class.java, game + "jinzhizhuanhuan/index.html"),
            Triple(binding.user4Tv, QRCodeActivity::class.java, null),
            Triple(binding.tese1Tv, CurrencyExchangeActivity::class.java, null),
            Triple(binding.tese2Tv, EatActivity::class.java, game + "ershisijieqi/index.html"),
            Triple(binding.tese3Tv, ChengYuActivity::class.java, null),
            Triple(binding.jiazhao1Tv, DriverQuestionActivity::class.java, null),
            Triple(binding.jiazhao2Tv, EatActivity::class.java, game + "jiaotongbiaozhi/index.html"),
            Triple(binding.xingzuoTv, XingZuoActivity::class.java, null),
            Triple(binding.shezhiTv, MyActivity::class.java, null),
        )
        // The url is null for tiles that open no page.
        for ((tile, screen, url) in tiles) {
            val started = clickAndGetStarted(tile)
            assertEquals(screen.name, started.component!!.className)
            // getStringExtra returns null when the extra is absent, so a null in the table checks
            // that no URL was passed.
            assertEquals(url, started.getStringExtra(EatActivity.getUrlKey()))
        }
    }

    @Test
    fun cameraTileAsksForThePermissionThenOpensTheCamera() {
        // Robolectric records requestPermissions as starting the system dialog's activity, so the
        // first tap's intent carries that action instead of a screen.
        assertEquals(REQUEST_PERMISSIONS, clickAndGetStarted(binding.user2Tv).action)
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), request.requestedPermissions)

        // Granting in the shadow application before delivering the result matches the system state
        // after the user accepts.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(SurfaceCameraActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)

        // Once granted, the tile opens the camera straight away.
        assertEquals(SurfaceCameraActivity::class.java.name,
            clickAndGetStarted(binding.user2Tv).component!!.className)

        // Revoked in the settings: asked for again, the camera stays closed.
        shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        // No activity starts, but lastRequestedPermission is a new request object, so the tile
        // asked again.
        assertNull(clickAndGetStarted(binding.user2Tv))
        assertNotSame(request, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun deniedCameraPermissionOpensNothingAndLaterTapsOnlyExplain() {
        assertEquals(REQUEST_PERMISSIONS, clickAndGetStarted(binding.user2Tv).action)
        val request = shadowOf(activity).lastRequestedPermission
        // The denial arrives as the dialog's result, and no screen opens.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(shadowOf(activity).nextStartedActivity)

        // No second request: the tap only explains.
        assertNull(clickAndGetStarted(binding.user2Tv))
        // The second tap shows only this toast, which says the camera permission is missing.
        assertEquals("没有相机授权，功能使用受限,请先授权", ShadowToast.getTextOfLatestToast())

        // Granted later in the settings: the tile asks once more, which answers at once and
        // opens the camera.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // The permission is now held, so this tap's intent is the camera screen, not the system
        // dialog.
        assertEquals(SurfaceCameraActivity::class.java.name,
            clickAndGetStarted(binding.user2Tv).component!!.className)
    }
}
