/*
 * Hosts the older main screen, whose bottom navigation swaps one fragment at a time into the
 * content container. Each tab tap builds a new magnifier, tools or profile fragment, replaces
 * whatever is shown, sets the top title and hides the top button. onCreate shows a magnifier
 * before any tap. The magnifier asks for permissions through this activity, so the results arrive
 * in onRequestPermissionsResult and are handed to the magnifier fragment last created here. A
 * second path, showFragment with hideAllFragments, keeps added fragments in a list and toggles
 * their visibility instead of replacing them.
 */
package com.ralterix.bc.largeread.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralterix.bc.largeread.R;
import com.ralterix.bc.largeread.fragment.ClassifyFragment;
import com.ralterix.bc.largeread.fragment.MagnifierFragment;
import com.ralterix.bc.largeread.fragment.MyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Older main screen: a BottomNavigationView switches between the magnifier,
 * tools and profile fragments.
 */
public class ToolsMainOldActivity extends BaseActivity {

    public static final String LOG_TAG = "ToolsMainActivity>>";

    private TextView topText;
    private Toolbar toolbar;
    private Button topButton;
    /**
     * Points at the most recently created magnifier, from either initDefaultFragment or the
     * magnifier tab, so permission results can reach it.
     */
    private MagnifierFragment magnifierFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    List<String> permissionList = new ArrayList<>();
    String[] requiredPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Fragments already added by showFragment; membership decides whether a fragment is shown
     * again or added for the first time.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tools_main);
        BottomNavigationView navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationItemSelectedListener(navigationListener);
        toolbar = findViewById(R.id.toolbar);
        topText = findViewById(R.id.top_text);
        topButton = findViewById(R.id.top_button);
        // The default fragment goes in without touching the title text or top button, so they keep
        // their layout values until the first tab tap.
        initDefaultFragment();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            fragmentManager = getSupportFragmentManager();
            // Each tap needs a fresh transaction, since a committed transaction can't be reused.
            fragmentTransaction = fragmentManager.beginTransaction();
            int itemId = item.getItemId();
            if (itemId == R.id.navigation_magnifier) {
                // A new instance is made each time and stored, so later permission results go to
                // the one now on screen.
                magnifierFragment = new MagnifierFragment();
                fragmentTransaction.replace(R.id.content, magnifierFragment);
                topText.setText(R.string.top_magnifier);
                topButton.setVisibility(View.GONE);
                fragmentTransaction.commit();
                return true;
            }
            if (itemId == R.id.navigation_classify) {
                fragmentTransaction.replace(R.id.content, ClassifyFragment.newInstance());
                topText.setText(R.string.top_calendar);
                topButton.setVisibility(View.GONE);
                fragmentTransaction.commit();
                return true;
            }
            if (itemId == R.id.navigation_my) {
                MyFragment myFragment = new MyFragment();
                fragmentTransaction.replace(R.id.content, myFragment);
                topText.setText(R.string.top_my);
                topButton.setVisibility(View.GONE);
                fragmentTransaction.commit();
                return true;
            }
            // Returning false for an unknown id tells the navigation view not to mark that item as
            // selected.
            return false;
        }
    };

    private void initDefaultFragment() {
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        magnifierFragment = new MagnifierFragment();
        fragmentTransaction.replace(R.id.content, magnifierFragment);
        fragmentTransaction.commit();
    }

    private void showFragment(Fragment fragment) {
        // Hides every tracked fragment first, so after the commit only the requested one is
        // visible.
        hideAllFragments();
        if (null == fragments) {
            fragments = new ArrayList<>();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments.contains(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.content, fragment);
            fragments.add(fragment);
        }
        transaction.commit();
    }

    private void hideAllFragments() {
        if (null != fragments) {
            for (Fragment fragment : fragments) {
                // Uses one transaction and commit per fragment; with an empty list nothing is
                // committed.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.hide(fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This is null only if no magnifier has been created yet; in that case the result goes
        // only to the superclass.
        if (null != magnifierFragment) {
            magnifierFragment.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }
}
