/*
 * Drives a view from the vertical scrolling of a NestedScrollView inside a CoordinatorLayout. The
 * behavior accepts every vertical nested scroll, scrolls the NestedScrollView itself by each
 * pre-scroll delta and claims that delta while the content can still move. It then moves and
 * shrinks the view it is attached to in proportion to the scrolled fraction. The scroll range is
 * the height of ll_user_content minus the screen height, and every layout value is recomputed from
 * scratch on each pre-scroll event.
 */
package com.torrino.zhuanzhuan.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.leibown.base.utils.DisplayUtil;
import com.torrino.zhuanzhuan.R;

/**
 * NestedScrollView的依赖关系Behavior
 */

public class UserScrollViewBehavior extends CoordinatorLayout.Behavior{

    /**
     * CoordinatorLayout creates behaviors named in a layout attribute by reflection through this
     * (Context, AttributeSet) constructor, so it must stay.
     */
    public UserScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs before the scrolling view applies each step. The target is cast to NestedScrollView, so
     * only nested scrolls coming from one may reach this behavior.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        NestedScrollView mNsv = (NestedScrollView) target;
        //滚动scrollview
        mNsv.scrollBy(0, dy);
        // Scroll range, for example 2400 px of content on a 2000 px screen gives 400 px.
        int mTagContentHeight = mNsv.findViewById(R.id.ll_user_content).getHeight() - DisplayUtil.getScreenHeight(coordinatorLayout.getContext());
        //上滑且未滚到底，或者下滑且不在顶部时，消耗滚动
        if ((dy > 0 && mNsv.getScrollY() < mTagContentHeight) || (dy < 0 && mNsv.getScrollY() != 0)) {
            // Claiming the whole dy keeps the same distance from being scrolled a second time,
            // since scrollBy above has already moved the content. At either end nothing is claimed
            // and dy is left to the scrolling view.
            consumed[1] = dy;
        }
        //设置向上缩小的效果
        //根据滚动距离动态计算
        float a = (float) mNsv.getScrollY() / mTagContentHeight;
        // a is the scrolled fraction: 0 at the top and 1 at the end of the range, so scrollY 200
        // of a 400 px range gives 0.5. initTopMargin is how far the child rises: its 161 dp start
        // minus getBarHeight minus 8 dp.
        int initTopMargin = DisplayUtil.dip2px(child.getContext(), 161) - DisplayUtil.getBarHeight(child.getContext())- DisplayUtil.dip2px(child.getContext(), 8);
        // The left margin grows by up to 23 dp and the size shrinks by up to 66 dp as a goes from
        // 0 to 1. At a = 0.5 that is about 11 dp further right and 33 dp smaller.
        int changeMarginLeft =(int) (DisplayUtil.dip2px(child.getContext(), 23) * a);
        int changeMarginSize = (int) (DisplayUtil.dip2px(child.getContext(), -66) * a);
        //按滚动比例调整child的边距和大小
        ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // Every value is its fixed start plus the scaled offset, not an accumulation, so the same
        // scrollY always gives the same layout. At a = 1 the child is 34 dp square and 43 dp from
        // the left, and its top margin equals the bar height plus 8 dp.
        params.leftMargin=DisplayUtil.dip2px(child.getContext(), 20) +changeMarginLeft;
        params.topMargin =DisplayUtil.dip2px(child.getContext(), 161) +(int) (initTopMargin * -a);
        params.height=DisplayUtil.dip2px(child.getContext(), 100)+changeMarginSize;
        params.width = DisplayUtil.dip2px(child.getContext(),100) +changeMarginSize;
        // Changing LayoutParams fields in place does not by itself start a new measure and layout
        // pass, so one is requested here.
        child.requestLayout();
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    /**
     * Returning true for any vertical axis is what makes CoordinatorLayout deliver the later
     * pre-scroll calls. Horizontal-only scrolls never reach onNestedPreScroll.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

}
