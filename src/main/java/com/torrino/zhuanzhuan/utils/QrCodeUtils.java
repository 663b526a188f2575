/*
 * Provides the share link from a mutable static field and builds a QR code Bitmap from it through
 * a helper call.
 */
package com.torrino.zhuanzhuan.utils;

import android.graphics.Bitmap;

import d.f.a.r.a_2;

public class QrCodeUtils {

    public static String shareUrl = "http://www.share.example";

    /**
     * 获取生成二维码
     */
    public static Bitmap getQrCode() {
        return a_2.b(getShareUrl(), 600);
    }

    public static String getShareUrl() {
        return shareUrl;
    }
}
