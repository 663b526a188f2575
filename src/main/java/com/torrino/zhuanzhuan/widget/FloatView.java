package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A container the user drags around with a finger.
 */
public class FloatView extends FrameLayout {
    private float lastX, lastY;

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes over a drag that starts on a child, so the view moves wherever it is touched.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getRawX();
            lastY = ev.getRawY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setX(getX() + ev.getRawX() - lastX);
                setY(getY() + ev.getRawY() - lastY);
                lastX = ev.getRawX();
                lastY = ev.getRawY();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
