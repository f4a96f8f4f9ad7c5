// Stand-in for the ad scope options (com.valmelor.android.wifimaster.outlive.scope.AdOptions), part of the
// outside ad layer not available here.
package com.valmelor.android.wifimaster.outlive.scope;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class AdOptions {
    private AppCompatActivity activity;
    private String adPosition;
    private ViewGroup container;

    public AppCompatActivity getActivity() {
        return activity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
