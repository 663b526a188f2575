/*
 * Checks that each callback given to setAddCallback reaches the video view's surface holder. It
 * also checks that a drag moves the view by the finger's travel.
 */
package com.torrino.zhuanzhuan.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class FloatPlayViewTest {
    int made;

    class Cb implements SurfaceHolder.Callback {
        public void surfaceCreated(SurfaceHolder h) { made++; }
        public void surfaceChanged(SurfaceHolder h, int f, int w, int t) {}
        public void surfaceDestroyed(SurfaceHolder h) {}
    }

    @Test
    public void takesAddedCallbacksAndDrags() {
        FloatPlayView v = new FloatPlayView(RuntimeEnvironment.getApplication());
        v.setAddCallback(new Cb());
        v.setAddCallback(new Cb());
        ShadowSurfaceView.FakeSurfaceHolder h = shadowOf(v.videoView).getFakeSurfaceHolder();
        // The fake holder is driven by hand here. Firing surfaceCreated on every registered
        // callback must count two calls, one per setAddCallback.
        for (SurfaceHolder.Callback c : h.getCallbacks()) c.surfaceCreated(h);
        assertEquals(2, made);
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, 40, 25, 0));
        // The finger goes down at (10,10) and moves to (40,25), a travel of (30,15). The view
        // starts at 0,0, so it must end at x 30 and y 15.
        assertEquals(30, v.getX(), 0);
        assertEquals(15, v.getY(), 0);
    }
}
