/*
 * initView sets up the light view and the close button. The shown colour is kept as colorIndex
 * into COLORS, and each tap on the light advances the index and repaints the view.
 */
package com.ralterix.bc.largeread.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ralterix.bc.largeread.R;

/**
 * Illumination light: the screen is one colour, and each tap on it moves to the next colour.
 * Tapping the close button exits the activity.
 */
public class MultiLightActivity extends BaseActivity {

    private static final int[] COLORS = {Color.WHITE, Color.YELLOW, Color.RED, Color.GREEN, Color.BLUE};

    private LinearLayout closeLayout;
    private View lightView;
    /**
     * Index into COLORS of the colour now shown; it starts at 0, which is white.
     */
    private int colorIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_light);
        initView();
    }

    /** Initialize views and set the light and close button listeners */
    private void initView() {
        lightView = findViewById(R.id.multi_light_view);
        closeLayout = findViewById(R.id.layout_close);
        lightView.setBackgroundColor(COLORS[colorIndex]);
        lightView.setOnClickListener(view -> {
            // The modulo wraps the last colour back to the first: with five colours, index 4
            // (blue) plus one gives 5 % 5 = 0, white again.
            colorIndex = (colorIndex + 1) % COLORS.length;
            lightView.setBackgroundColor(COLORS[colorIndex]);
        });
        // Tapping the close button exits the illumination light
        closeLayout.setOnClickListener(view -> finish());
    }
}
