package com.leibown.base.http.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The getResId() layout inside a pull-to-refresh that is off until setEnableRefresh(true); a
 * pull calls onRefresh(). initViews() then loadData() run once the view exists.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private SwipeRefreshLayout refresh;
    private Unbinder unbinder;

    public abstract int getResId();

    public abstract void initViews();

    public abstract void loadData();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refresh = new SwipeRefreshLayout(inflater.getContext());
        refresh.setEnabled(false);
        refresh.setOnRefreshListener(this::onRefresh);
        inflater.inflate(getResId(), refresh, true);
        return refresh;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
    }

    public void startNext(Class<?> activity) {
        startActivity(new Intent(getContext(), activity));
    }

    public void setEnableRefresh(boolean enable) {
        refresh.setEnabled(enable);
    }

    public void onRefresh() {
    }

    public void finishRefresh() {
        refresh.setRefreshing(false);
    }
}
