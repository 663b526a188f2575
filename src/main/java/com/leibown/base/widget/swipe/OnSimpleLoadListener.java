package com.leibown.base.widget.swipe;

/** SwipeRecyclerView's callbacks; override the ones the screen needs. */
public abstract class OnSimpleLoadListener {
    /** Pulled down. */
    public void onRefresh() {
    }

    /** Scrolled to the end. */
    public void onLoadMore() {
    }

    /** The empty or error view was tapped. */
    public void onReRequest() {
    }
}
