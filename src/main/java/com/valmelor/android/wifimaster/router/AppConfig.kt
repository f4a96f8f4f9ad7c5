package com.valmelor.android.wifimaster.router

import com.valmelor.android.ad_api.AdLauncher
import com.valmelor.android.wifimaster.TipsSettingActivity

/**
 * 事件路由：广播、定时器触发的事件经 ThrottleManager 放行后记下时间并交给广告（站外广告）；
 * routeMap 为启动页可直接打开的页面。
 */
object AppConfig {
    val routeMap: Map<String, Class<*>> = mapOf(
        "tips_setting" to TipsSettingActivity::class.java,
    )

    fun triggerEvent(event: String) {
        val throttle = ThrottleManager.getInstance()
        if (!throttle.shouldProceed(event)) {
            return
        }
        throttle.saveTimestamp(event)
        AdLauncher.launchAd(null, event)
    }
}
