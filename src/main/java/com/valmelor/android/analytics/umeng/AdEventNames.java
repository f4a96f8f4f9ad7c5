/*
 * Holds string constants that name ad placements and ad formats, grouped by the screen or feature
 * they belong to, such as splash, home banner, interstitials, cleaning, acceleration, network
 * checks, unlock and charging. The class has no behaviour. When one of these values is passed as
 * an event or page name to the reporters in this package, the string is what gets recorded, not
 * the Java field name. Changing a value therefore starts a new series, apart from reports already
 * sent under the old text.
 */
package com.valmelor.android.analytics.umeng;

/**
 * Every member is a public static final String with a literal value, so each is a compile-time
 * constant that Java inlines into the classes that use it. After editing a value, those classes
 * must be rebuilt as well, or they keep the old text.
 */
public class AdEventNames {
    //一 splash
    public static final String SPLASH = "splash";
    /**
     * The ad_ names in this group are placement names inside the splash feature, while SPLASH
     * itself is the bare format word with no ad_ prefix.
     */
    public static final String AD_SPLASH = "ad_splash";
    public static final String AD_MAIN_FLOW = "ad_main_flow";
    public static final String AD_SPLASH_PAGE = "ad_splash_page";
    public static final String AD_FULLVIDEO_CLOSE_INTER = "ad_fullvideo_close_inter";

    //二 首页banner
    public static final String BANNER = "banner";
    public static final String AD_HOME_BANNER = "ad_home_banner";
    public static final String AD_HOME_PAGE = "ad_home_page";

    //三 插屏广告
    public static final String INTERSTITIAL = "interstitial";
    //安装
    public static final String AD_INSTALL_SCREEN = "ad_install_screen";
    public static final String AD_INSTALL_NATIVE = "ad_install_native";
    //加速
    public static final String AD_ACCELERATE_SCAN = "ad_accelerate_scan";
    public static final String AD_ACCELERATE_VIDEO = "ad_accelerate_video";
    public static final String AD_ACCELERATE_END_BACK = "ad_accelerate_end_back";
    public static final String AD_ACCELERATE_BACK = "ad_accelerate_back";
    public static final String AD_ACCELERATE_PAGE = "ad_accelerate_page";
    public static final String AD_ACCELERATE_END = "ad_accelerate_end";
    //清理
    public static final String AD_CLEAR_SCAN = "ad_clear_scan";
    public static final String AD_CLEAR_VIDEO = "ad_clear_video";
    public static final String AD_CLEAR_BACK = "ad_clear_back";
    public static final String AD_CLEAR_DEEP = "ad_clear_deep";
    //清理出关页
    public static final String AD_CLEAR_END = "ad_clear_end";
    public static final String AD_CLEAR_END_BACK = "ad_clear_end_back";
    public static final String AD_CLEAR_PAGE = "ad_clear_page";
    public static final String AD_BACK_SCREEN = "ad_back_screen";
    /**
     * The value keeps an upper-case I, unlike the all-lowercase names around it. String matching
     * is case-sensitive, so it must be used exactly as written.
     */
    public static final String AD_WECHAT_INSERT = "ad_wechat_Insert";
    public static final String AD_CLEAR_SCREEN = "ad_clear_screen";
    public static final String AD_WECHAT_FLOW = "ad_wechat_flow";
    //网络诊断
    public static final String AD_NET_SCREEN = "ad_net_screen";
    public static final String AD_DIAGNOSIS_SCAN = "ad_diagnosis_scan";
    public static final String AD_DIAGNOSIS_VIDEO = "ad_diagnosis_video";
    public static final String AD_NET_FLOW = "ad_net_flow";
    public static final String AD_NET_SCAN = "ad_net_scan";
    public static final String AD_DIAGNOSIS_BACK = "ad_diagnosis_back";
    //连接
    public static final String AD_CONNECT_END_BACK = "ad_connect_end_back";
    public static final String AD_DIAGNOSIS_END_BACK = "ad_diagnosis_end_back";
    public static final String AD_DIAGNOSIS_END = "ad_diagnosis_end";
    public static final String AD_CONNECT_BACK = "ad_connect_back";
    public static final String AD_CONNECT_END = "ad_connect_end";
    public static final String AD_CONNECT_SCAN = "ad_connect_scan";
    //网络连接
    public static final String AD_OPENWIFI_SCREEN = "ad_openwifi_screen";
    /**
     * Screen and native variants come in pairs, one pair for Wi-Fi being turned on and one for
     * Wi-Fi being turned off. The ad_back_ names after them sit in the same group.
     */
    public static final String AD_OPENWIFI_NATIVE = "ad_openwifi_native";
    public static final String AD_OFFWIFI_SCREEN = "ad_offwifi_screen";
    public static final String AD_OFFWIFI_NATIVE = "ad_offwifi_native";
    public static final String AD_BACK_BANNER = "ad_back_banner";
    public static final String AD_BACK_NATIVE = "ad_back_native";
    public static final String AD_BACK_PLUG = "ad_back_plug";
    //引流广告
    public static final String AD_DRAINAGE_INSERT = "ad_drainage_Insert";
    public static final String AD_DRAINAGE_FLOW = "ad_drainage_flow";
    public static final String AD_DRAINAGE_SCREEN = "ad_drainage_screen";
    /**
     * These clear and velocity names sit under the drainage group comment, not beside the earlier
     * clear names, so all clear placements cannot be found by looking in one group.
     */
    public static final String AD_CLEAR_FLOW = "ad_clear_flow";
    public static final String AD_VELOCITY_END = "ad_velocity_end";
    public static final String AD_VELOCITY_SCAN = "ad_velocity_scan";
    public static final String AD_VELOCITY_BACK = "ad_velocity_back";
    public static final String AD_VELOCITY_END_BACK = "ad_velocity_end_back";
    //卸载
    public static final String AD_UNLOAD_NATIVE = "ad_unload_native";
    public static final String AD_UNLOAD_SCREEN = "ad_unload_screen";
    //充电
    public static final String AD_CHARGING_SCREEN = "ad_charging_screen";

    /**
     * The pull pair has no group comment of its own and follows the charging entry.
     */
    public static final String AD_PULL_SCREEN = "ad_pull_screen";
    public static final String AD_PULL_NATIVE = "ad_pull_native";
    //开锁
    public static final String AD_UNLOCK_SCREEN = "ad_unlock_screen";
    public static final String AD_UNLOCK_PAGE = "ad_unlock_page";
    public static final String AD_UNLOCK_INTER_PAGE = "ad_unlock_inter_page";
    public static final String AD_UNLOCK_NATIVE = "ad_unlock_native";
    /**
     * This diagnosis name sits after the unlock group, away from the other diagnosis names.
     */
    public static final String AD_DIAGNOSIS_PAGE = "ad_diagnosis_page";

    /**
     * The cool set repeats the video, page, back, scan, end and end_back pattern that the
     * accelerate and clear features also use.
     */
    public static final String AD_COOL_VIDEO = "ad_cool_video";
    public static final String AD_COOL_PAGE = "ad_cool_page";
    public static final String AD_COOL_BACK = "ad_cool_back";
    public static final String AD_COOL_SCAN = "ad_cool_scan";
    public static final String AD_COOL_END = "ad_cool_end";
    public static final String AD_COOL_END_BACK = "ad_cool_end_back";
    /**
     * Like SPLASH, BANNER and INTERSTITIAL, this is a bare format word. The names after it go back
     * to the ad_ form.
     */
    public static final String NATIVE = "native";
    public static final String AD_CHARGING_NATIVE = "ad_charging_native";
    public static final String AD_WECHAT_SCREEN = "ad_wechat_screen";
    public static final String AD_REMOVAL_INSERT = "ad_removal_Insert";
    public static final String AD_REMOVAL_FLOW = "ad_removal_flow";
    public static final String AD_REMOVAL_SCREEN = "ad_removal_screen";

}
