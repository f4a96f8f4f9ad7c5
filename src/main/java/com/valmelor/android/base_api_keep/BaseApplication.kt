/*
 * Sets up process-wide state when the app starts, before any activity. onCreate first stores the
 * Application in AppContext, because PrefsManager, DeviceUtils and other helpers read it. It then
 * initializes MMKV and UmengInitializer's pre-init, plants a debug log tree, records the network
 * type and registers AdTipLifecycleCallbacks. The companion's checks read stored state anew on
 * each call.
 */
package com.valmelor.android.base_api_keep

import android.app.Application
import android.net.ConnectivityManager
import com.tencent.mmkv.MMKV
import com.valmelor.android.analytics.umeng.UmengInitializer
import com.valmelor.android.common.AppContext
import com.valmelor.android.common.NetInfoUploader
import com.valmelor.android.common.PrefsManager
import com.valmelor.android.wifimaster.receiver.AdTipLifecycleCallbacks
import timber.log.Timber

/**
 * 应用入口：全局 Context、MMKV、友盟预初始化、日志、广告页提示。
 * 友盟正式初始化与广告 SDK 在用户同意协议后由启动页发起（wifimaster.config.SdkInitializer）。
 */
class BaseApplication : Application() {

    companion object {
        /** 启动时的网络类型（如 WIFI / MOBILE），无网络为空串 */
        @JvmField
        var fromNet: String = ""

        /** 前后台统计是否开启：用户同意协议之后 */
        fun isAgreementAccepted(): Boolean = !PrefsManager.getInstance().needShowAgreement()

        /** 本进程的网络信息尚未上报成功 */
        fun shouldUploadNetInfo(): Boolean = !NetInfoUploader.isUploaded()
    }

    override fun onCreate() {
        super.onCreate()
        AppContext.init(this)
        MMKV.initialize(this)
        UmengInitializer.preInit(this)
        // The check avoids planting a second tree, which would log every line twice.
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        // fromNet takes the typeName of the connected active network; it is "" when there is none
        // or no connectivity service.
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager?
        fromNet = cm?.activeNetworkInfo?.takeIf { it.isConnected }?.typeName ?: ""
        registerActivityLifecycleCallbacks(AdTipLifecycleCallbacks())
    }
}
