package com.leibown.base.utils;

import android.content.Context;

public class Utils {
    private static Context context;

    /** The Application calls this first; SPUtils and ToastUtils use this context. */
    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
