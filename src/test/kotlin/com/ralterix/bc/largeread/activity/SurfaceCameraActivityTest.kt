/*
 * Tests SurfaceCameraActivity and ImagePreviewActivity. JpegShadowCamera makes takePicture deliver
 * a real JPEG, and PickedImageProvider stands in for the gallery. Before each test one back camera
 * at 90° and one front camera at 270° are registered. start() fires surfaceCreated on the
 * preview's fake holder, which opens the camera. The tests then cover zoom steps, the torch, a
 * saved shot turned upright, a stored storage denial, an album pick and deleting a previewed file.
 */
package com.ralterix.bc.largeread.activity

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.hardware.Camera
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.github.chrisbanes.photoview.PhotoView
import com.jaygoo.widget.RangeSeekBar
import com.ralterix.bc.largeread.R
import com.ralterix.bc.largeread.utils.SPUtil
import com.ralterix.bc.largeread.view.CameraSurfaceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/** Robolectric's camera, but takePicture hands over a real 40x20 JPEG. */
@Implements(Camera::class)
class JpegShadowCamera : ShadowCamera() {
    @Implementation
    override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
        val out = ByteArrayOutputStream()
        // 40 wide and 20 high at quality 90; the unequal sides make a 90° turn visible as swapped
        // dimensions.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        jpeg?.onPictureTaken(out.toByteArray(), null)
    }
}

/** The gallery: any query answers one row whose DATA column is [path]. */
class PickedImageProvider : ContentProvider() {
    /**
     * Shared by every provider instance; the test sets it before the activity queries.
     */
    companion object { var path = "" }
    override fun onCreate() = true
    /**
     * Every query ignores its URI, projection, selection and sort order and returns one row
     * holding only the DATA column.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf<Any>(path)) }
    /**
     * Writes are not supported: insert returns null, and delete and update report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [JpegShadowCamera::class])
class SurfaceCameraActivityTest {

    @Before
    fun cameras() {
        // Clearing first leaves exactly cameras 0 and 1, whatever an earlier test registered.
        ShadowCamera.clearCameraInfo()
        // Camera 0 faces back and is mounted at 90°, which the save test needs for its rotation.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
    }

    /** Starts the screen and makes its preview surface, which opens the camera. */
    private fun start(): SurfaceCameraActivity {
        val activity = Robolectric.buildActivity(SurfaceCameraActivity::class.java).setup().get()
        // Robolectric's SurfaceView shadow only gives a fake holder and never creates a real
        // surface, so its callbacks are fired by hand.
        val holder = shadowOf(activity.findViewById<CameraSurfaceView>(R.id.camera_view)).fakeSurfaceHolder
        // The callbacks are copied before calling, so a callback that adds or removes callbacks
        // cannot disturb the iteration.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        return activity
    }

    /**
     * This is the camera that surfaceCreated opened, reached through the view's proxy.
     */
    private fun camera(activity: SurfaceCameraActivity) =
        activity.findViewById<CameraSurfaceView>(R.id.camera_view).cameraProxy.camera

    private fun drag(bar: RangeSeekBar, fraction: Float) {
        val left = bar.paddingLeft + bar.progressRadius
        // Fraction 0 is the track's left end and 1 its right end; with width 1000, no padding and
        // radius 20, 0.8 gives x = 20 + 960 × 0.8 = 788.
        val x = left + (bar.width - bar.paddingRight - bar.progressRadius - left) * fraction
        // A down and an up at the same x is one tap, so each drag is one slider change.
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val now = SystemClock.uptimeMillis()
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.height / 2f, 0))
        }
    }

    private fun iconOf(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun zoomSliderStepsTheCameraZoomOncePerChange() {
        val activity = start()
        val camera = camera(activity)
        // These Camera.Parameters keys make isZoomSupported true and getMaxZoom 30.
        camera.parameters = camera.parameters.apply { set("zoom-supported", "true"); set("max-zoom", "30") }
        val bar = activity.findViewById<RangeSeekBar>(R.id.zoom_seek_bar)

        // Zoom moves one step per change in the slider's direction: up to 1, up to 2, then down to
        // 1, however far the thumb went.
        drag(bar, 0.8f)
        assertEquals(1, camera.parameters.zoom)
        drag(bar, 0.9f)
        assertEquals(2, camera.parameters.zoom)
        drag(bar, 0.2f)
        assertEquals(1, camera.parameters.zoom)
    }

    @Test
    fun torchTogglesModeAndIconOrSaysThereIsNoFlash() {
        val activity = start()
        val torch = activity.findViewById<View>(R.id.layout_torch)
        val icon = activity.findViewById<ImageView>(R.id.iv_torch)
        val camera = camera(activity)
        // Without "flash-mode", getFlashMode returns null, which the screen treats as having no
        // flash.
        camera.parameters = camera.parameters.apply { remove("flash-mode") }

        torch.performClick()
        assertEquals("无闪光灯", ShadowToast.getTextOfLatestToast())

        // With a mode present, each click toggles between off and torch and swaps the icon to
        // match.
        camera.parameters = camera.parameters.apply { flashMode = Camera.Parameters.FLASH_MODE_OFF }
        torch.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
        assertEquals(R.mipmap.ic_enlarge_flashlight_on, iconOf(icon))
        torch.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.parameters.flashMode)
        assertEquals(R.mipmap.ic_enlarge_flashlight_off, iconOf(icon))
    }

    @Test
    fun shutterWithStorageShowsTheShotAndSavesItTurnedUpright() {
        // Granting before start lets the shutter take the picture without asking for storage.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = start()
        activity.findViewById<View>(R.id.take_photo).performClick()

        // The thumbnail keeps the captured 40 px width, unturned.
        val thumb = (activity.findViewById<ImageView>(R.id.preview).drawable as BitmapDrawable).bitmap
        assertEquals(40, thumb.width)
        // The back camera is mounted at 90°, so the saved picture is turned to 20x40.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The file is polled in real time, every 50 ms for up to 10 s, because the test does not
        // control when it appears; a null decode of an unfinished file keeps the loop waiting.
        val deadline = System.currentTimeMillis() + 10_000
        var saved: Bitmap? = null
        while (saved == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            saved = dir.listFiles()?.firstOrNull()?.let { BitmapFactory.decodeFile(it.path) }
        }
        // 40x20 turned by 90° gives 20x40.
        assertEquals(20, saved!!.width)
        assertEquals(40, saved.height)
    }

    @Test
    fun deniedStorageIsStoredAndLaterShuttersOnlyToast() {
        val activity = start()
        val shutter = activity.findViewById<View>(R.id.take_photo)
        shutter.performClick()
        // Without storage granted, the shutter asks for it with request code 2.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(2, request.requestCode)

        // -1 is PackageManager.PERMISSION_DENIED; the denial is stored under STORAGE_DENIED in
        // SPUtil's preferences.
        activity.onRequestPermissionsResult(2, request.requestedPermissions, intArrayOf(-1))
        assertTrue(SPUtil.getInstance(activity).preferences.getBoolean("STORAGE_DENIED", false))

        // With the denial stored, the shutter only shows the toast and takes no picture, so the
        // preview stays empty.
        shutter.performClick()
        assertEquals("没有存储权限，功能使用受限,请先授权", ShadowToast.getTextOfLatestToast())
        assertNull(activity.findViewById<ImageView>(R.id.preview).drawable)
    }

    @Test
    fun albumPickOpensThePreviewWithThePath() {
        // The authority matches the result URI below, so the activity's query reaches this
        // provider.
        Robolectric.setupContentProvider(PickedImageProvider::class.java, "picked.images")
        PickedImageProvider.path = "/sdcard/DCIM/a.jpg"
        val activity = start()
        activity.findViewById<View>(R.id.magnifier_album).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)

        // The result is delivered as if the gallery returned this content URI; the activity turns
        // it into the provider's DATA path and passes that as the "path" extra.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://picked.images/1")))
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals("/sdcard/DCIM/a.jpg", preview.getStringExtra("path"))
    }

    @Test
    fun previewShowsTheImageAndDeleteRemovesTheFile() {
        // A real 30x10 JPEG in the cache directory gives the preview something to decode and
        // delete something to remove.
        val file = File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "shot.jpg")
        file.outputStream().use { Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val controller = Robolectric.buildActivity(ImagePreviewActivity::class.java,
            Intent().putExtra("path", file.path)).setup()
        val activity = controller.get()
        // Idling lets any posted image load finish before the drawable is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(30, (activity.findViewById<PhotoView>(R.id.photo_view).drawable as BitmapDrawable).bitmap.width)

        activity.findViewById<View>(R.id.preview_delete).performClick()
        // Delete removes the file on disk and finishes the preview.
        assertFalse(file.exists())
        assertTrue(activity.isFinishing)
    }
}
