package com.leibown.base.utils;

import android.widget.Toast;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
