/*
 * Runs a repeating check on a shared handler that fires an AppConfig event once a stored interval
 * has passed. startDelayed posts the shared task after 10 s, and each run reposts itself after
 * shortDelay. A matching broadcast in onReceive clears pending posts and reposts after longDelay.
 * The last run time lives in the default MMKV store under lastTimeKey, so the interval persists
 * across process restarts. One shared instance is kept in the companion object, and register and
 * unregister attach this receiver to a Context for four action entries.
 */
package com.valmelor.android.wifimaster.live

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.valmelor.android.base_api_keep.ByteStringDecoder
import com.valmelor.android.common.AppState
import com.valmelor.android.common.HandlerUtils
import com.valmelor.android.wifimaster.router.AppConfig
import com.tencent.mmkv.MMKV

class TimeReceiver : BroadcastReceiver() {
    private val pendingAction = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
    val alarmAction = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Delays in milliseconds passed to scheduleTask: 60_000 is one minute and 120_000 is two
     * minutes.
     */
    val shortDelay = 60_000
    val longDelay = 120_000

    val lastTimeKey = ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Defaults to 30 minutes, so 30 * 60 * 1000 = 1_800_000 ms; it changes only through
     * setCheckIntervalMinutes.
     */
    var checkIntervalMillis = 30 * 60 * 1000

    companion object {
        /**
         * Holds the shared receiver; getInstance returns null until getOrCreateInstance or
         * setInstance fills it.
         */
        private var instance: TimeReceiver? = null

        fun getInstance(): TimeReceiver? {
            return instance
        }
        fun setInstance(receiver: TimeReceiver?){
            instance = receiver
        }

        fun getOrCreateInstance(): TimeReceiver? {
            // Locking on the companion makes the null check and creation one step, so concurrent
            // callers get the same instance.
            synchronized(this) {
                if (instance == null) {
                    instance = TimeReceiver()
                }
                return instance
            }
        }

        private fun doScheduledCheck(receiver: TimeReceiver) {

            // While the app is not ready, the interval check is skipped and retried after one
            // minute.
            if(!AppState.isReady()){
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                receiver.scheduleTask(receiver.shortDelay)
                return
            }
            if (receiver.isIntervalElapsed()) {
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
                // 间隔到达后执行任务
                AppConfig.triggerEvent(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // Rescheduling on every path keeps the loop alive, so the task runs about once a
            // minute until its callbacks are removed.
            receiver.scheduleTask(receiver.shortDelay)
        }
    }


    private fun scheduleCheck(context: Context) {
        // Removing pending posts of task first keeps a single chain; otherwise each broadcast
        // would add another parallel loop.
        HandlerUtils.removeCallbacks(task)
        scheduleTask(longDelay)
    }

    /**
     * One Runnable instance is reused so that removeCallbacks can find and drop its pending posts.
     */
    val task = Runnable {
        doScheduledCheck(this) // 调用静态函数
    }

    // 定义一个方法来检查是否到达了预期的间隔时间
    fun isIntervalElapsed(): Boolean {
        val lastExecutionTime = MMKV.defaultMMKV().decodeLong(lastTimeKey, 0)
        val currentTime = System.currentTimeMillis()
        val elapsed = currentTime - lastExecutionTime
        // With no stored time, the first call only records now and reports false, so the first
        // event comes one full interval later.
        if(lastExecutionTime == 0L){
            ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
            MMKV.defaultMMKV().encode(lastTimeKey, currentTime)
            return false
        }
        // With the 30-minute default, a stored time 31 minutes ago gives elapsed 1_860_000 ≥
        // 1_800_000, so the time is reset and true is returned.
        if (elapsed >= checkIntervalMillis) {
            // 如果达到或超过预期间隔时间，则更新最后执行时间并返回true
            MMKV.defaultMMKV().encode(lastTimeKey, currentTime)
            return true
        }
        return false
    }

    // 注册广播接收器
    fun register(context: Context) {
        try {
            val filter = IntentFilter()
            filter.addAction(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            filter.addAction(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            filter.addAction(ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()))
            filter.addAction(alarmAction)
            // Registration errors are caught and printed, so a failed register leaves the receiver
            // silent instead of crashing the caller.
            context.registerReceiver(this, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCheckIntervalMinutes(minutes: Int) {
        if (minutes > 0) {
            // Non-positive values are ignored; for example, 45 becomes 2_700_000 ms. Int
            // arithmetic keeps the result correct only for values below 35_792 minutes.
            checkIntervalMillis = minutes * 60 * 1000
        }
    }

    fun startDelayed(context: Context) {
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The first check runs 10 s after this call; later ones follow the one-minute cycle in
        // doScheduledCheck.
        scheduleTask(10_000)
    }

    fun scheduleTask(initialDelay: Int){
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + initialDelay
        HandlerUtils.postDelayed(task, initialDelay)
    }

    override fun onReceive(context: Context, intent: Intent) {
        ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + context + ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) + intent
        // Only the first decoded action restarts the loop through scheduleCheck; any other action
        // changes nothing.
        when (intent.action) {
            ByteStringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                scheduleCheck(context) // 调度下一次检查
            }
            alarmAction -> {
            }
        }
    }

    // 取消注册广播接收器
    fun unregister(context: Context) {
        try {
            // Unregistering a receiver that is not registered throws; the catch prints that
            // instead of propagating it.
            context.unregisterReceiver(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
