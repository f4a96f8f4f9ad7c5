/*
 * A menu screen whose text items each start another screen. Most items open an activity directly.
 * Three open EatActivity with an extra pointing at an HTML game bundled in the app's assets. The
 * camera item goes through a permission check first, using two flags stored in the SPUtil
 * preferences, "CAMERA" and "CAMERA_DENIED". onCameraClick reads these flags together with the
 * live permission state, and onRequestPermissionsResult writes them once the system dialog for
 * request code 1 returns.
 */
package com.ralterix.bc.largeread.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.ralterix.bc.QRCodeActivity
import com.ralterix.bc.largeread.binding.FragmentCardBinding
import com.ralterix.bc.largeread.utils.SPUtil
import com.ralterix.bc.new_.ChengYuActivity
import com.ralterix.bc.new_.CurrencyExchangeActivity
import com.ralterix.bc.new_.DriverQuestionActivity
import com.ralterix.bc.new_.JiTangActivity
import com.ralterix.bc.new_.NoticesListActivity

class ToolsMainActivity : AppCompatActivity() {

    var binding: FragmentCardBinding? = null

    fun requireBinding(): FragmentCardBinding = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentCardBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)

        requireBinding().enterTv.setOnClickListener { openJiTang(it) }
        requireBinding().user1Tv.setOnClickListener { openNotices(it) }
        requireBinding().user2Tv.setOnClickListener { onCameraClick(it) }
        requireBinding().user3Tv.setOnClickListener { openBaseConverterGame(it) }
        requireBinding().user4Tv.setOnClickListener { openQrCode(it) }
        requireBinding().tese1Tv.setOnClickListener { openCurrencyExchange(it) }
        requireBinding().tese2Tv.setOnClickListener { openSolarTermsGame(it) }
        requireBinding().tese3Tv.setOnClickListener { openChengYu(it) }
        requireBinding().jiazhao1Tv.setOnClickListener { openDriverQuestion(it) }
        requireBinding().jiazhao2Tv.setOnClickListener { openTrafficSignsGame(it) }
        requireBinding().xingzuoTv.setOnClickListener { openXingZuo(it) }
        requireBinding().shezhiTv.setOnClickListener { openMyPage(it) }
    }

    private fun openJiTang(view: View) {
        startActivity(Intent(this, JiTangActivity::class.java))
    }

    private fun openNotices(view: View) {
        startActivity(Intent(this, NoticesListActivity::class.java))
    }

    private fun onCameraClick(view: View) {
        // The stored flags count only while the live permission agrees: after one denial only the
        // toast is shown until the user grants the camera in the settings, and a permission
        // revoked there is asked for again.
        val granted = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if (!granted && SPUtil.getInstance(this).getPreferences().getBoolean("CAMERA_DENIED", false)) {
            Toast.makeText(this, "没有相机授权，功能使用受限,请先授权", Toast.LENGTH_SHORT).show()
        } else if (!granted || !SPUtil.getInstance(this).getPreferences().getBoolean("CAMERA", false)) {
            // The answer does not come back here; it arrives in onRequestPermissionsResult, which
            // acts only on this request code 1.
            ActivityCompat.requestPermissions(this, permissions, 1)
        } else {
            openCamera()
        }
    }

    /**
     * The three game launchers differ only in the asset page stored under the key returned by
     * EatActivity.getUrlKey().
     */
    private fun openBaseConverterGame(view: View) {
        val intent = Intent(this, EatActivity::class.java)
        intent.putExtra(
            EatActivity.getUrlKey(),
            "file:///android_asset/game/jinzhizhuanhuan/index.html"
        )
        startActivity(intent)
    }

    private fun openTrafficSignsGame(view: View) {
        val intent = Intent(this, EatActivity::class.java)
        intent.putExtra(
            EatActivity.getUrlKey(),
            "file:///android_asset/game/jiaotongbiaozhi/index.html"
        )
        startActivity(intent)
    }

    private fun openSolarTermsGame(view: View) {
        val intent = Intent(this, EatActivity::class.java)
        intent.putExtra(
            EatActivity.getUrlKey(),
            "file:///android_asset/game/ershisijieqi/index.html"
        )
        startActivity(intent)
    }

    private fun openCurrencyExchange(view: View) {
        startActivity(Intent(this, CurrencyExchangeActivity::class.java))
    }

    /**
     * Holds only the camera permission and is the array onCameraClick requests. Inside
     * onRequestPermissionsResult, the callback's own permissions parameter hides this name.
     */
    var permissions: Array<String> = arrayOf(android.Manifest.permission.CAMERA)

    /**
     * Reached either from onCameraClick, when the grant and the CAMERA flag are both present, or
     * right after a grant in the permission callback.
     */
    fun openCamera() {
        startActivity(Intent(this, SurfaceCameraActivity::class.java))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // The outcome comes from the live permission state, not from grantResults, so the
                // arrays passed into the callback are not consulted.
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_DENIED
                ) {
                    // A denial clears CAMERA and sets CAMERA_DENIED, so the next tap shows the
                    // toast instead of asking again.
                    SPUtil.getInstance(this).getPreferences().putBoolean("CAMERA", false)
                    SPUtil.getInstance(this).getPreferences().putBoolean("CAMERA_DENIED", true)
                } else {
                    // An earlier CAMERA_DENIED stays set here, but onCameraClick only reads it
                    // while the live permission is missing.
                    SPUtil.getInstance(this).getPreferences().putBoolean("CAMERA", true)
                    openCamera()
                }
            }
        }
    }

    private fun openQrCode(view: View) {
        startActivity(Intent(this, QRCodeActivity::class.java))
    }

    private fun openXingZuo(view: View) {
        startActivity(Intent(this, XingZuoActivity::class.java))
    }

    private fun openDriverQuestion(view: View) {
        startActivity(Intent(this, DriverQuestionActivity::class.java))
    }

    private fun openChengYu(view: View) {
        startActivity(Intent(this, ChengYuActivity::class.java))
    }

    private fun openMyPage(view: View) {
        startActivity(Intent(this, MyActivity::class.java))
    }
}
