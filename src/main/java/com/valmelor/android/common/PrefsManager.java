/*
 * Wraps the private file "valmelor_prefs" for counters, timestamps and the agreement flag.
 * getInstance keeps one instance while AppContext holds the same Application and builds a new one
 * when that changes. It needs AppContext.init to have run, since a null context cannot open the
 * file.
 */
package com.valmelor.android.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 封装：计数、时间戳以及用户协议是否已同意。
 */
public class PrefsManager {
    private static final String PREFS_NAME = "valmelor_prefs";
    private static final String KEY_AGREEMENT_ACCEPTED = "agreement_accepted";

    private static PrefsManager instance;

    private final Context context;
    private final SharedPreferences prefs;

    private PrefsManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** 跟随当前 Application（应用重新创建时重新取得） */
    public static synchronized PrefsManager getInstance() {
        Context context = AppContext.getContext();
        if (instance == null || instance.context != context) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to memory at once and to disk later, so a following get already sees the
        // value.
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    /** 首次启动（尚未同意协议）时需要弹出协议对话框 */
    public boolean needShowAgreement() {
        // A missing key reads as false, so a fresh install needs the agreement.
        return !prefs.getBoolean(KEY_AGREEMENT_ACCEPTED, false);
    }

    public void setAgreementAccepted() {
        // Nothing in this class clears the flag once it is set.
        prefs.edit().putBoolean(KEY_AGREEMENT_ACCEPTED, true).apply();
    }
}
