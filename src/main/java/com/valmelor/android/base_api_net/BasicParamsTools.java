/*
 * Returns a key-sorted TreeMap copy and leaves the caller's map untouched; a null key throws
 * NullPointerException.
 */
package com.valmelor.android.base_api_net;

import java.util.Map;
import java.util.TreeMap;

/**
 * Prepares request parameters for NetManager: a key-sorted copy of what the caller gives.
 */
public class BasicParamsTools {
    public static TreeMap<String, Object> encode(Map<String, Object> params) {
        return new TreeMap<>(params);
    }
}
