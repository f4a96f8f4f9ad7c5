/*
 * Blinks the alarm image by passing two message types back and forth on one handler: MSG_SHOW
 * shows the image and queues MSG_HIDE, and MSG_HIDE hides it and queues MSG_SHOW. onCreate starts
 * the cycle with a delayed MSG_HIDE, and onStop removes both message types, which ends it.
 */
package com.ralterix.bc.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralterix.bc.largeread.binding.ActivityAlarmLightBinding;

/**
 * Alarm light screen: the alarm image blinks on and off at 300ms intervals. Tapping the close
 * button exits the activity.
 */
public class AlarmLightActivity extends BaseActivity {

    private static final int MSG_SHOW = 1;
    private static final int MSG_HIDE = 2;
    private static final int BLINK_INTERVAL_MS = 300;

    private ActivityAlarmLightBinding binding;

    /** Handler that alternates between showing and hiding the alarm image. */
    @SuppressLint("HandlerLeak")
    private Handler blinkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW:
                    binding.imgAlarm.setVisibility(View.VISIBLE);
                    // Each message queues exactly one successor, so only one is pending at a time.
                    // The image stays visible for one 300 ms interval and hidden for the next.
                    blinkHandler.sendEmptyMessageDelayed(MSG_HIDE, BLINK_INTERVAL_MS);
                    break;
                case MSG_HIDE:
                    binding.imgAlarm.setVisibility(View.INVISIBLE);
                    blinkHandler.sendEmptyMessageDelayed(MSG_SHOW, BLINK_INTERVAL_MS);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmLightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Tapping the close button exits the alarm light
        binding.layoutClose.setOnClickListener(view -> finish());
        // The image starts visible from the layout, so the first message hides it.
        blinkHandler.sendEmptyMessageDelayed(MSG_HIDE, BLINK_INTERVAL_MS);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both types are removed because either one may be the pending message at that moment;
        // with none left, the loop stops.
        blinkHandler.removeMessages(MSG_SHOW);
        blinkHandler.removeMessages(MSG_HIDE);
    }
}
