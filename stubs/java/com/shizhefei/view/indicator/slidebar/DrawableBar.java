// Stand-in for ViewPagerIndicator's drawable scroll bar (com.shizhefei, not served); its callers give its size.
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Abstract here; the library's concrete DrawableBar sizes itself from the drawable's intrinsic
 * size.
 */
public abstract class DrawableBar implements ScrollBar {

    private final Drawable drawable;
    private final Gravity gravity;

    public DrawableBar(Context context, int drawableRes, Gravity gravity) {
        drawable = ContextCompat.getDrawable(context, drawableRes);
        this.gravity = gravity;
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
