/*
 * Reads and writes string and boolean values in the private "qcw" preferences file through a
 * lazily created single instance.
 */
package com.tornetec.qcw.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tornetec.qcw.base.App;

/**
 * 本地存储：the app's SharedPreferences.
 */
public class SPUtils {
    private static SPUtils instance;

    /**
     * Taken from the running application on each call.
     */
    private SharedPreferences sp() {
        // Uses App's static context, so it works only after App.onCreate has run.
        return App.getContext().getSharedPreferences("qcw", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) {
            instance = new SPUtils();
        }
        return instance;
    }

    public void save(String key, String value) {
        // apply() writes to disk in the background, but the value can be read from memory at once.
        sp().edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
