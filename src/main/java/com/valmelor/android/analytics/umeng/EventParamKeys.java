/*
 * Holds the key strings for the parameter maps attached to analytics events. In this package,
 * EventReporter uses PAGE_NAME, and ExternalEventTracker uses PAGE_NAME, PHONE_MODEL, OS,
 * VERSION_APP and ROUTE_FROM.
 */
package com.valmelor.android.analytics.umeng;

public class EventParamKeys {
    public static final String MESSAGE = "message";
    public static final String PROVIDER = "provider";
    public static final String PAGE_NAME = "page_name";
    public static final String TYPE = "type";
    public static final String SHOW = "show";
    public static final String CLICK = "click";
    public static final String CODE = "code";
    public static final String LOAD_START = "load_start";
    public static final String LOAD_END = "load_end";
    public static final String LOAD_TOTAL = "load_total";
    /**
     * This key is camel case while the others use underscores. The recorded key is the string
     * exactly as written.
     */
    public static final String ROUTE_FROM = "routeFrom";

    public static final String PLACEMENTS_ID = "placements_id";
    public static final String PHONE_MODEL = "phone_model";

    public static final String OS = "os";

    public static final String VERSION_APP = "version_app";
    public static final String POLICY_VER = "policy_ver";
    public static final String FUNCTION = "function";
    public static final String CACHE = "cache";
    public static final String ECPM = "ecpm";
    public static final String TIME = "time";
}
