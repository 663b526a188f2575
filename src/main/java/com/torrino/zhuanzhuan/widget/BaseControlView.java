/*
 * Base layout for closable panels. Each constructor chains to the three-argument one, which first
 * calls the subclass's initViews and then makes the iv_close view hide the whole panel when
 * clicked.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.torrino.zhuanzhuan.R;

public abstract class BaseControlView extends LinearLayoutCompat {

    public BaseControlView(@NonNull Context context) {
        this(context, null);
    }

    public BaseControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initViews must add a child with id iv_close before the next line runs, otherwise
        // findViewById returns null; subclass field initializers have not run yet at this point.
        initViews();
        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // GONE also removes the panel from layout, and setVisibility can bring it back.
                setVisibility(GONE);
            }
        });
    }

    public abstract void initViews();
}
