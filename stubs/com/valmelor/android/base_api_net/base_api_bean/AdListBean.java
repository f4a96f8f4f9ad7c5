// Stand-in for the ad layer's ad-list entry (com.valmelor.android.base_api_net.base_api_bean.AdListBean), outside
// code not available here; callers use it as a type only.
package com.valmelor.android.base_api_net.base_api_bean;

public class AdListBean {
}
