/*
 * Inflates the white screen and changes only this activity's window: brightness is forced to full,
 * the keep-screen-on flag is added, and the close button finishes the activity.
 */
package com.ralterix.bc.largeread.activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.ralterix.bc.largeread.binding.ActivityScreenLightBinding;

/**
 * Screen light: a white screen at full brightness that stays on. Tapping the close button exits
 * the activity.
 */
public class ScreenLightActivity extends BaseActivity {

    private ActivityScreenLightBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScreenLightBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Full brightness for this window only; it ends with the screen
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(params);
        // FLAG_KEEP_SCREEN_ON stops the display from timing out while this window is visible, and
        // it needs no permission.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Tapping the close button exits the screen light
        binding.layoutClose.setOnClickListener(view -> finish());
    }
}
