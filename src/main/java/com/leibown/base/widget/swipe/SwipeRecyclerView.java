package com.leibown.base.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.leibown.base.R;

/**
 * A RecyclerView with pull to refresh, load more at the end of the list, and an empty/error view
 * in its place whose tap asks for the data again.
 */
public class SwipeRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout refresh;
    private final RecyclerView recyclerView;
    private final TextView stateView;
    private OnSimpleLoadListener listener;
    private boolean loadingMore;

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refresh = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refresh.addView(recyclerView);
        addView(refresh);
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        addView(stateView);
        refresh.setOnRefreshListener(() -> {
            if (listener != null) listener.onRefresh();
        });
        stateView.setOnClickListener(v -> {
            if (listener != null) listener.onReRequest();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (dy > 0 && listener != null && !loadingMore && !refresh.isRefreshing() && !rv.canScrollVertically(1)) {
                    loadingMore = true;
                    listener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnLoadListener(OnSimpleLoadListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or a load more, and shows the list again. */
    public void finishRefresh() {
        refresh.setRefreshing(false);
        loadingMore = false;
        stateView.setVisibility(GONE);
        refresh.setVisibility(VISIBLE);
    }

    public void showEmptyView() {
        showState(R.string.base_empty);
    }

    public void showErrorView() {
        showState(R.string.base_error);
    }

    private void showState(int text) {
        stateView.setText(text);
        stateView.setVisibility(VISIBLE);
        refresh.setVisibility(GONE);
    }
}
