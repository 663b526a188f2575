package com.leibown.base.utils;

import android.app.Activity;
import android.graphics.Bitmap;

public class FastBlurUtils {
    /** The activity's screen, scaled down 8 times and box-blurred: a frosted dialog background. */
    public static Bitmap getBlurBackgroundDrawer(Activity activity) {
        Bitmap shot = DisplayUtil.createBitmap(activity.getWindow().getDecorView());
        int w = Math.max(1, shot.getWidth() / 8), h = Math.max(1, shot.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(shot, w, h, true);
        int[] p = new int[w * h], q = new int[w * h];
        small.getPixels(p, 0, w, 0, 0, w, h);
        box(p, q, w, h, 1, 0);
        box(q, p, w, h, 0, 1);
        return Bitmap.createBitmap(p, w, h, Bitmap.Config.ARGB_8888);
    }

    // Mean of each pixel with its 2 neighbours each side along (dx, dy).
    private static void box(int[] in, int[] out, int w, int h, int dx, int dy) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = -2; k <= 2; k++) {
                    int xx = x + k * dx, yy = y + k * dy;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                    int c = in[yy * w + xx];
                    a += c >>> 24;
                    r += c >> 16 & 255;
                    g += c >> 8 & 255;
                    b += c & 255;
                    n++;
                }
                out[y * w + x] = a / n << 24 | r / n << 16 | g / n << 8 | b / n;
            }
        }
    }
}
