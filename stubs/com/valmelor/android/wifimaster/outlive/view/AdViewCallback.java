// Stand-in for the ad scope callback (com.valmelor.android.wifimaster.outlive.view.AdViewCallback).
package com.valmelor.android.wifimaster.outlive.view;

public interface AdViewCallback {
    void toNextAndFinish();

    void showLoading();

    void hideLoading();

    void onComplete();
}
