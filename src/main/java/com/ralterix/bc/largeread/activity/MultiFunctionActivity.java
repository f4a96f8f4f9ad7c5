/*
 * Menu screen for the light tools. One tile toggles an SOS flash signal in place and also swaps
 * its own background, icon and text colour to show whether SOS is running. Every other tile opens
 * a separate activity for its lighting mode. The sosActive flag is the only state, and it decides
 * both the tile's look and whether the next tap starts or stops the signal.
 */
package com.ralterix.bc.largeread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralterix.bc.largeread.R;
import com.ralterix.bc.largeread.utils.FlashHelper;

public class MultiFunctionActivity extends BaseActivity {

    private LinearLayout sosLayout;
    private LinearLayout flashLampLayout;
    private LinearLayout alarmLampLayout;
    private LinearLayout screenLampLayout;
    private LinearLayout illuminationLayout;
    private LinearLayout cautionLampLayout;
    private ImageView sosImage;
    /**
     * True while FlashHelper's SOS signal is running; it starts false to match the default tile
     * look set in the layout.
     */
    private boolean sosActive = false;
    private TextView sosText;

    private void initView() {
        sosLayout = findViewById(R.id.sos_layout);
        sosImage = findViewById(R.id.sos_img);
        sosText = findViewById(R.id.sos_tv);
        flashLampLayout = findViewById(R.id.flash_lamp_layout);
        alarmLampLayout = findViewById(R.id.alarm_lamp_layout);
        screenLampLayout = findViewById(R.id.screen_lamp_layout);
        illuminationLayout = findViewById(R.id.illumination_layout);
        cautionLampLayout = findViewById(R.id.caution_lamp_layout);

        sosLayout.setOnClickListener(view -> {
            // Each tap flips the mode: a dark tile with the "on" icon and light text while SOS
            // runs, and a white tile with the default icon and dark text when it stops.
            if (!sosActive) {
                sosLayout.setBackgroundResource(R.drawable.bg_black_10dp);
                sosImage.setImageResource(R.mipmap.ic_multifunction_sos_on);
                sosText.setTextColor(getResources().getColor(R.color.color_f3f3f3));
                // Passes 5 to FlashHelper.startSos; the flag is set only after the call returns.
                FlashHelper.startSos(5);
                sosActive = true;
            } else {
                sosLayout.setBackgroundResource(R.drawable.bg_white_10dp);
                sosImage.setImageResource(R.mipmap.ic_multifunction_sos_default);
                sosText.setTextColor(getResources().getColor(R.color.color_333333));
                // Stopping also goes through FlashHelper, so the tile state and the flash signal
                // change together on each tap.
                FlashHelper.stopSos();
                sosActive = false;
            }
        });

        // The remaining tiles only launch activities and keep no state here, so going back returns
        // to this menu with the SOS state unchanged.
        flashLampLayout.setOnClickListener(view -> {
            Intent intent = new Intent(MultiFunctionActivity.this, FlashLightActivity.class);
            startActivity(intent);
        });

        alarmLampLayout.setOnClickListener(view -> {
            Intent intent = new Intent(MultiFunctionActivity.this, AlarmLightActivity.class);
            startActivity(intent);
        });

        screenLampLayout.setOnClickListener(view -> {
            Intent intent = new Intent(MultiFunctionActivity.this, ScreenLightActivity.class);
            startActivity(intent);
        });

        illuminationLayout.setOnClickListener(view -> {
            Intent intent = new Intent(MultiFunctionActivity.this, MultiLightActivity.class);
            startActivity(intent);
        });

        cautionLampLayout.setOnClickListener(view -> {
            Intent intent = new Intent(MultiFunctionActivity.this, WarningLightActivity.class);
            startActivity(intent);
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity uses the fragment_classify layout as its content, and every view ID looked
        // up in initView comes from it.
        setContentView(R.layout.fragment_classify);
        initView();
    }
}
