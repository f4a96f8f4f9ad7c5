// Stand-in for the ad layer's config holder (com.valmelor.android.ad_api_new.adconfig.NAdConfig), outside code
// not available here. No ad config is ever fetched, so its ad list is empty.
package com.valmelor.android.ad_api_new.adconfig;

import com.valmelor.android.base_api_net.base_api_bean.AdListBean;

import java.util.ArrayList;
import java.util.List;

public class NAdConfig {
    private static final NAdConfig INSTANCE = new NAdConfig();

    private final List<AdListBean> adList = new ArrayList<>();

    public static NAdConfig getInstance() {
        return INSTANCE;
    }

    public List<AdListBean> getAdList() {
        return adList;
    }
}
