package com.leibown.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen: a title bar (back, title, right text) above the getResId() layout, bound with
 * ButterKnife; on EventBus while it has @Subscribe methods. initViews() then loadData() run in
 * onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private View bar, content, empty;
    private TextView title, right;
    private Unbinder unbinder;
    private boolean subscriber;

    public abstract int getResId();

    public abstract void initViews();

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        ViewGroup frame = findViewById(R.id.base_content);
        content = getLayoutInflater().inflate(getResId(), frame, false);
        frame.addView(content, 0);
        bar = findViewById(R.id.base_bar);
        title = findViewById(R.id.base_title);
        right = findViewById(R.id.base_right);
        empty = findViewById(R.id.base_empty);
        findViewById(R.id.base_back).setOnClickListener(v -> finish());
        right.setOnClickListener(this::clickRightText);
        unbinder = ButterKnife.bind(this);
        for (Method m : getClass().getMethods()) {
            subscriber |= m.isAnnotationPresent(Subscribe.class);
        }
        if (subscriber) EventBus.getDefault().register(this);
        initViews();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscriber) EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setRightText(String text) {
        right.setText(text);
    }

    /** The right text was tapped. */
    public void clickRightText(View view) {
    }

    public void setActionBarBackgroundColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setStatusBarBackgroundColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /** Shows the empty view in place of the content. */
    public void showEmpty() {
        content.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        empty.setVisibility(View.GONE);
        content.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
    }
}
