/*
 * Floating view that inflates a video layout and exposes its SurfaceView. Callers register
 * SurfaceHolder callbacks through setAddCallback to learn about surface changes before drawing
 * video.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.torrino.zhuanzhuan.R;

public class FloatPlayView extends FloatView {

    public SurfaceView videoView;

    public FloatPlayView(Context context) {
        this(context, null);
    }

    public FloatPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FloatPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_float_video, this);
        // The public field and the getter both return this view; it is null if the layout has no
        // videoView id.
        videoView = findViewById(R.id.videoView);
    }

    public SurfaceView getVideoView() {
        return videoView;
    }

    public void setAddCallback(SurfaceHolder.Callback callback) {
        // Adds to the holder's callbacks rather than replacing them, so repeated calls register
        // several callbacks.
        videoView.getHolder().addCallback(callback);
    }
}
