package com.ralterix.bc.largeread.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.ralterix.bc.largeread.R;

/**
 * Emergency flashing light screen: alternates top and bottom mask visibility
 * at 200ms intervals to create a warning-light effect. Tapping the close
 * button exits the activity.
 */
public class WarningLightActivity extends BaseActivity {

    private static final int MSG_TOP_MASK = 1;
    private static final int MSG_BOTTOM_MASK = 2;
    /**
     * Time each mask stays up, so one full top-then-bottom cycle takes 400 ms.
     */
    private static final int BLINK_INTERVAL_MS = 200;

    private LinearLayout closeLayout;
    private View topMask;
    private View bottomMask;

    /** Handler that alternates between showing the top mask and bottom mask. */
    @SuppressLint("HandlerLeak")
    private Handler blinkHandler = new Handler() {
        // Each message shows one mask and schedules the other, keeping the loop going with exactly
        // one pending message at a time.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_TOP_MASK:
                    topMask.setVisibility(View.VISIBLE);
                    bottomMask.setVisibility(View.GONE);
                    blinkHandler.sendEmptyMessageDelayed(MSG_BOTTOM_MASK, BLINK_INTERVAL_MS);
                    break;
                case MSG_BOTTOM_MASK:
                    topMask.setVisibility(View.GONE);
                    bottomMask.setVisibility(View.VISIBLE);
                    blinkHandler.sendEmptyMessageDelayed(MSG_TOP_MASK, BLINK_INTERVAL_MS);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning_light);
        // Must run before the first message is handled, since handleMessage uses topMask and
        // bottomMask.
        initView();
        // Start the rapid-flash animation
        blinkHandler.sendEmptyMessageDelayed(MSG_TOP_MASK, BLINK_INTERVAL_MS);
    }

    /** Initialize views and set the close button listener */
    private void initView() {
        topMask = findViewById(R.id.caution_top_mask);
        bottomMask = findViewById(R.id.caution_bottom_mask);
        closeLayout = findViewById(R.id.layout_close);
        // Tapping the close button exits the warning light
        closeLayout.setOnClickListener(view -> finish());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing both messages ends the loop once the screen is left.
        blinkHandler.removeMessages(MSG_TOP_MASK);
        blinkHandler.removeMessages(MSG_BOTTOM_MASK);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back on the screen: the loop ended in onStop starts again.
        blinkHandler.sendEmptyMessageDelayed(MSG_TOP_MASK, BLINK_INTERVAL_MS);
    }
}
