/*
 * Measures how long the process keeps running, in 30-second ticks, and uploads the total. start()
 * posts the first tick after 5 seconds. The handler then reposts itself every 30 seconds, adding
 * the wall-clock time since the previous tick to a millisecond total kept in MMKV. On each tick,
 * isLongSession checks whether at least ten minutes have passed since a stored timestamp; if so,
 * flushLiveData posts the total with a UUID and the SDK level through NetManager. lastTickTime is
 * the only in-memory state, and only the main-looper handler reads or writes it.
 */
package com.valmelor.android.wifimaster.live;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valmelor.android.base_api_keep.ByteStringDecoder;
import com.valmelor.android.base_api_net.MCallback;
import com.valmelor.android.base_api_net.NetManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LiveTimer {
    /**
     * Sole message type; the handler ignores any other what value.
     */
    private static final int MSG_TICK = 1;

    /**
     * Time of the previous tick in milliseconds; 0 until the first tick sets it, and each later
     * tick measures its span from here.
     */
    private static long lastTickTime = 0;

    private static final String liveKey = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Runs on the main looper, so every tick and every read or write of lastTickTime happens on
     * one thread. arg1 carries the tick count, starting at 1 from start().
     */
    private static Handler tickHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            String tickTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            String modifyHead = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            modifyHead += what;

            if (MSG_TICK == what) {
                int timeCount = msg.arg1;

                // The first tick of a chain only sets the baseline time, because no previous tick
                // exists to measure from.
                if (timeCount == 1) {
                    //之前没存储过时间
                    long localTime = MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    // A zero stored total at startup triggers the UUID check, so an upload never
                    // has to create an identifier itself.
                    if (localTime == 0) {
                        String isLocalTime = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        String uuidCheck = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        String liveUuid = MMKV.defaultMMKV().decodeString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
                        // An existing UUID is kept; a new random one is written only when the
                        // stored string is null or empty.
                        if (TextUtils.isEmpty(liveUuid)) {
                            String newUuid = UUID.randomUUID().toString();
                            MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), newUuid);
                        }
                    } else {
                        //什么都不做
                        String timeRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                        String timeRecordTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    // Sets the baseline for the next tick; without it, the second tick would
                    // measure from 0 and add the whole epoch time.
                    lastTickTime = System.currentTimeMillis();
                } else {
                    //直接算lastTime到now间的时间差
                    String saveTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String countTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String intervalTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String countRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    countRecord += timeCount;

                    long now = System.currentTimeMillis();
                    // Example: the baseline is 1,000,000 and this tick runs at 1,030,020, so
                    // timeSpan is 30,020. Handler delay makes spans a little over 30 seconds.
                    long timeSpan = now - lastTickTime;

                    String spanTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String intervalRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    intervalRecord += timeSpan;

                    long previous = MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);

                    // Adds this span to the stored total; a stored total of 0 becomes 30,020 in
                    // the example above.
                    previous += timeSpan;
                    String saveHeadTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String saveHead = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    saveHead += previous / 1000;

                    MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), previous);
                    // Resets the baseline after saving, so the next span starts from this tick.
                    lastTickTime = System.currentTimeMillis();
                }

                Message timeTickMsg = Message.obtain();
                timeTickMsg.what = MSG_TICK;
                // The count only tells the first tick apart from later ones; every later tick goes
                // down the accumulate branch.
                timeTickMsg.arg1 = timeCount + 1;
                String timeCountTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String timeCountLog = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                timeCountLog += timeTickMsg.arg1;
                String timeRecordTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String timeRecordSuffix = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                long localTime = MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                timeRecordSuffix += localTime;
                String sessionTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String sessionCheck = ByteStringDecoder.decode(new byte[]{}, new byte[]{});

                // The check runs after this tick's span is saved, so an upload includes it.
                if (isLongSession()) {
                    String longSessionLog = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    String clickRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                    flushLiveData();
                }

                String routineLog = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String processRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                // Reposts the tick every 30 seconds for as long as the looper runs. Each call to
                // start() begins a separate chain.
                tickHandler.sendMessageDelayed(timeTickMsg, 1000 * 30);
            }
        }
    };

    private static void postLiveData() {
        long previous = MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // A zero total means nothing to send, so no request is made.
        if (previous == 0) {
            //啥都不干
            String tag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }


        Map<String, Object> postParams = new HashMap<>();
        postParams.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), previous);

        String localUuid = MMKV.defaultMMKV().decodeString(ByteStringDecoder.decode(new byte[]{}, new byte[]{}));
        String uuidRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        uuidRecord += localUuid;

        postParams.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), localUuid);
        // The third value is a decoded prefix followed by the device's API level number.
        postParams.put(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), ByteStringDecoder.decode(new byte[]{}, new byte[]{}) + Build.VERSION.SDK_INT);

        // onSuccess stores the current time, writes a new random UUID and writes 0 under the key
        // it names. onError leaves every stored value as it was.
        NetManager.getInstance().doLivePost(postParams, new MCallback() {
            @Override
            public void onSuccess(String data) {
                String successTag = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String success = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                success += data;

                String ending = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                String timeUpdate = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                //标记上传点
                MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                //记录新的uuid
                MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), UUID.randomUUID().toString());
                //清除时间记录
                MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Returns true once at least ten minutes have passed since the timestamp it reads. It does not
     * update that timestamp itself.
     */
    private static boolean isLongSession() {
        // 首次调用时记录当前时间；距上次记录超过10分钟则返回true
        long lastUploadTime = MMKV.defaultMMKV().decodeLong(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // If no timestamp is stored yet, the current time is stored and false is returned, so the
        // first call never triggers an upload.
        if (lastUploadTime == 0) {
            MMKV.defaultMMKV().encode(ByteStringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

            return false;
        }

        String isNormal = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        isNormal += lastUploadTime;
        long timeInterval = System.currentTimeMillis() - lastUploadTime;
        String isRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
        isRecord += timeInterval;
        if (timeInterval > 0) {
            // Example: stored 1,000,000 and now 1,600,000 gives 600,000, exactly ten minutes, so
            // the result is true. One millisecond less gives false.
            if (timeInterval >= 10 * 60 * 1000) {
                String longRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }

            String shortRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        } else {
            String shortRecord = ByteStringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }

    /**
     * Package-level entry point to the upload, so callers outside this class never reach
     * postLiveData directly.
     */
    static void flushLiveData() {
        postLiveData();
    }

    /**
     * Uses a 5-second first delay rather than 30 seconds, so the baseline is set soon after
     * launch.
     */
    public static void start() {
        Message timeTickMsg = Message.obtain();
        timeTickMsg.what = MSG_TICK;
        timeTickMsg.arg1 = 1;
        tickHandler.sendMessageDelayed(timeTickMsg, 1000 * 5);
    }

}
