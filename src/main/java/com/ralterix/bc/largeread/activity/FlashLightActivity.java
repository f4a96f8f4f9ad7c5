/*
 * Blinks the camera flash as a strobe whose on and off phases each last a user-chosen interval. A
 * self-rescheduling Handler alternates between two message codes, and each code schedules the
 * other. The seek bar writes the shared interval field that the next scheduled toggle reads. The
 * loop starts in onCreate, is cancelled with the flash turned off in onStop, and starts again in
 * onRestart.
 */
package com.ralterix.bc.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.ralterix.bc.largeread.R;
import com.ralterix.bc.largeread.utils.FlashHelper;

public class FlashLightActivity extends BaseActivity {

    private static final String TAG = "FlashLightActivity";
    /**
     * Milliseconds: the first toggle's delay and the seek bar's starting position.
     */
    private static final int DEFAULT_INTERVAL = 500;
    private static final int MSG_ON = 0x1;
    private static final int MSG_OFF = 0x2;
    private LinearLayout closeLayout;
    private RangeSeekBar seekBar;
    private int interval;
    // Alternates the flash on and off, each state lasting the current interval
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_ON:
                    FlashHelper.turnOn();
                    // Only one message is pending at any time, because each toggle queues the
                    // opposite one; at 500 ms a full on-off cycle takes 1 s.
                    handler.sendEmptyMessageDelayed(MSG_OFF, interval);
                    break;
                case MSG_OFF:
                    FlashHelper.turnOff();
                    handler.sendEmptyMessageDelayed(MSG_ON, interval);
                    break;
                default:
                    break;
            }
        }
    };

    private void initView() {
        closeLayout = findViewById(R.id.layout_close);
        seekBar = findViewById(R.id.flash_progress);

        closeLayout.setOnClickListener(view -> finish());

        // Interval choices run from 100 to 1000 ms in steps of 100.
        seekBar.setRange(100, 1000, 100);
        seekBar.setProgress(DEFAULT_INTERVAL);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The new value is only read when the next toggle is scheduled, so a change takes
                // effect after the pending phase ends; the float is truncated toward zero.
                interval = (int) leftValue;
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Both codes are cleared before a fresh ON is queued, so a touch restarts the
                // single chain instead of adding a second chain that would toggle the flash out of
                // step.
                handler.removeMessages(MSG_ON);
                handler.removeMessages(MSG_OFF);
                handler.sendEmptyMessageDelayed(MSG_ON, interval);
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);

        interval = DEFAULT_INTERVAL;

        initView();

        handler.sendEmptyMessageDelayed(MSG_ON, DEFAULT_INTERVAL);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Dropping both codes ends the loop, and the explicit turnOff keeps the flash from staying
        // lit when the screen is left during an ON phase.
        handler.removeMessages(MSG_ON);
        handler.removeMessages(MSG_OFF);
        FlashHelper.turnOff();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on the screen: the loop ended in onStop starts again at the current interval.
        handler.sendEmptyMessageDelayed(MSG_ON, interval);
    }
}
