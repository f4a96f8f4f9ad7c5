/*
 * Builds the tools screen from the classify layout and wires each tile to its action. One tile
 * toggles SOS flashing through FlashHelper and restyles itself to match, tracking the state in a
 * boolean field. Five tiles start the flashlight, alarm, screen light, multi-light and
 * warning-light activities. Two tiles open the same web-game activity with different pages bundled
 * in the app's assets. initView runs inside onCreateView after rootView is inflated, since every
 * lookup goes through rootView.
 */
package com.ralterix.bc.largeread.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralterix.bc.largeread.R;
import com.ralterix.bc.largeread.activity.AlarmLightActivity;
import com.ralterix.bc.largeread.activity.EatActivity;
import com.ralterix.bc.largeread.activity.FlashLightActivity;
import com.ralterix.bc.largeread.activity.MultiLightActivity;
import com.ralterix.bc.largeread.activity.ScreenLightActivity;
import com.ralterix.bc.largeread.activity.WarningLightActivity;
import com.ralterix.bc.largeread.utils.FlashHelper;

/**
 * Tools fragment: shows flashlight shortcuts (SOS, flash, alarm, screen, illumination,
 * caution) and educational game shortcuts (traffic signs, solar terms).
 * Launches the corresponding tool activities on tap.
 */
public class ClassifyFragment extends Fragment {

    /**
     * Set by onCreateView before initView runs; all view lookups depend on it.
     */
    private View rootView;
    private LinearLayout sosLayout;
    private ImageView sosImage;
    private TextView sosText;
    private LinearLayout flashLampLayout;
    private LinearLayout alarmLampLayout;
    private LinearLayout cautionLampLayout;
    private LinearLayout illuminationLayout;
    private LinearLayout screenLampLayout;
    private LinearLayout trafficLayout;
    private LinearLayout solarTermLayout;
    /**
     * Records whether the last tap started SOS flashing, and picks the branch of the SOS listener.
     * It starts false for each new instance, such as the one the tab bar creates on each tap.
     */
    private boolean sosEnabled = false;

    /** Inflate the layout and wire up all click listeners */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the view itself when the fragment is
        // placed.
        rootView = inflater.inflate(R.layout.fragment_classify, container, false);
        initView();
        return rootView;
    }

    /** Create a new instance of this fragment */
    public static ClassifyFragment newInstance() {
        // Takes no arguments, so the fragment carries no bundle state.
        return new ClassifyFragment();
    }

    /** Bind views and set click listeners for all tool buttons */
    private void initView() {
        sosLayout = rootView.findViewById(R.id.sos_layout);
        sosImage = rootView.findViewById(R.id.sos_img);
        sosText = rootView.findViewById(R.id.sos_tv);
        flashLampLayout = rootView.findViewById(R.id.flash_lamp_layout);
        alarmLampLayout = rootView.findViewById(R.id.alarm_lamp_layout);
        screenLampLayout = rootView.findViewById(R.id.screen_lamp_layout);
        illuminationLayout = rootView.findViewById(R.id.illumination_layout);
        cautionLampLayout = rootView.findViewById(R.id.caution_lamp_layout);
        trafficLayout = rootView.findViewById(R.id.jiaotong_layout);
        solarTermLayout = rootView.findViewById(R.id.jieqi_layout);

        // SOS toggle: first tap turns on SOS flashing, second tap turns it off
        sosLayout.setOnClickListener(view -> {
            // Going from off to on sets a dark background, the on icon and light text, then starts
            // flashing and flips the flag; the else branch undoes each of these in the same order.
            if (!sosEnabled) {
                sosLayout.setBackgroundResource(R.drawable.bg_black_10dp);
                sosImage.setImageResource(R.mipmap.ic_multifunction_sos_on);
                sosText.setTextColor(getResources().getColor(R.color.color_f3f3f3));
                FlashHelper.startSos(5);
                sosEnabled = true;
            } else {
                sosLayout.setBackgroundResource(R.drawable.bg_white_10dp);
                sosImage.setImageResource(R.mipmap.ic_multifunction_sos_default);
                sosText.setTextColor(getResources().getColor(R.color.color_333333));
                FlashHelper.stopSos();
                sosEnabled = false;
            }
        });

        // Tool activity launchers
        flashLampLayout.setOnClickListener(view -> startActivity(new Intent(getActivity(), FlashLightActivity.class)));
        alarmLampLayout.setOnClickListener(view -> startActivity(new Intent(getActivity(), AlarmLightActivity.class)));
        screenLampLayout.setOnClickListener(view -> startActivity(new Intent(getActivity(), ScreenLightActivity.class)));
        illuminationLayout.setOnClickListener(view -> startActivity(new Intent(getActivity(), MultiLightActivity.class)));
        // The warning-light activity runs its own blink loop and ends it when it is stopped.
        cautionLampLayout.setOnClickListener(view -> startActivity(new Intent(getActivity(), WarningLightActivity.class)));

        // Traffic signs game
        trafficLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EatActivity.class);
                // The page to load is passed under the key KEY as a path inside the app's bundled
                // assets; the solar-terms tile below does the same with another page.
                intent.putExtra("KEY", "file:///android_asset/game/jiaotongbiaozhi/index.html");
                // The activity is started through the host activity, so getActivity must be
                // non-null when the tap arrives.
                getActivity().startActivity(intent);
            }
        });
        // Solar terms game
        solarTermLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EatActivity.class);
                intent.putExtra("KEY", "file:///android_asset/game/ershisijieqi/index.html");
                getActivity().startActivity(intent);
            }
        });
    }
}
