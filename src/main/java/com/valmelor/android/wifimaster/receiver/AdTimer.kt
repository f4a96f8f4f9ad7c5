package com.valmelor.android.wifimaster.receiver

import android.os.Handler
import android.os.Looper
import com.valmelor.android.wifimaster.router.AppConfig
import com.valmelor.android.wifimaster.utils.AppConfigStore

/**
 * 按 AppConfigStore 的三档轮播时间（分钟）依次计时，每次到点交给 AppConfig；第三档之后按第三档重复。
 */
object AdTimer {
    const val TICK_EVENT = "ad_timer_tick"

    private val handler = Handler(Looper.getMainLooper())
    private var turn = 0

    private val tick = Runnable {
        AppConfig.triggerEvent(TICK_EVENT)
        if (turn < 2) turn++
        scheduleTick()
    }

    fun scheduleTick() {
        handler.removeCallbacks(tick)
        val minutes = when (turn) {
            0 -> AppConfigStore.turnOneTime
            1 -> AppConfigStore.turnTwoTime
            else -> AppConfigStore.turnThreeTime
        }
        handler.postDelayed(tick, minutes * 60_000L)
    }
}
