/*
 * Gson fills these fields by name from the JSON. Any key left out keeps its Java default: config
 * is null, booleans are false and times are 0.
 */
package com.valmelor.android.base_api_net.base_api_bean;

/**
 * 后台下发的应用配置：{"config": {"keepalive", "dialog", "ad_lock", "timerTurn": {...}}}。
 */
public class ConfigBean {
    public Config config;

    public static class Config {
        public boolean keepalive;
        public boolean dialog;
        public String ad_lock;
        public TimerTurn timerTurn;
    }

    /** 三档轮播时间（分钟），缺省为 0 表示沿用本地默认值 */
    public static class TimerTurn {
        public long turn_one_time;
        public long turn_two_time;
        public long turn_three_time;
    }
}
