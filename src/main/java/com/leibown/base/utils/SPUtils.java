package com.leibown.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    // Read on each call so that a new Application (a restart) is honoured.
    private SharedPreferences sp() {
        return Utils.getContext().getSharedPreferences("base", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return sp().getString(key, "");
    }

    public int getInt(String key, int def) {
        return sp().getInt(key, def);
    }
}
