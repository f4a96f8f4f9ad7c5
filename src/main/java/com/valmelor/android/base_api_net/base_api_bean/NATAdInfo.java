/*
 * Has no getters: Gson reads the private fields by reflection, so their names, such as codeId and
 * ecpm, become the JSON keys.
 */
package com.valmelor.android.base_api_net.base_api_bean;

/**
 * Ad details sent as the "info" of an ad event (serialised with Gson).
 */
public class NATAdInfo {
    private String platform;
    private String codeId;
    private String adSourceId;
    private int ecpm;

    public NATAdInfo(String platform, String codeId, String adSourceId, int ecpm) {
        this.platform = platform;
        this.codeId = codeId;
        this.adSourceId = adSourceId;
        this.ecpm = ecpm;
    }
}
