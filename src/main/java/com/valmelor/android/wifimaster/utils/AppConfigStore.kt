package com.valmelor.android.wifimaster.utils

import android.text.TextUtils

import com.valmelor.android.base_api_net.base_api_bean.ConfigBean

object AppConfigStore {
    var config: ConfigBean? = null

    var keepAlive: Boolean = true

    var dialogEnabled: Boolean = false

    var adLock: String = ""

    var turnOneTime: Long = 5L

    var turnTwoTime: Long = 10L

    var turnThreeTime: Long = 20L

    fun applyConfig(bean: ConfigBean?) {
        val cfg = bean?.config ?: return
        keepAlive = cfg.keepalive
        dialogEnabled = bean.config.dialog
        if (!TextUtils.isEmpty(cfg.ad_lock)) {
            adLock = cfg.ad_lock
        }
        val turn = cfg.timerTurn
        if (turn != null) {
            if (turn.turn_one_time > 0) turnOneTime = turn.turn_one_time
            if (turn.turn_two_time > 0) turnTwoTime = turn.turn_two_time
            if (turn.turn_three_time > 0) turnThreeTime = turn.turn_three_time
        }
    }
}
