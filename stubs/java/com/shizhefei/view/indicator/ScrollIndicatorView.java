// Stand-in for ViewPagerIndicator's ScrollIndicatorView (com.shizhefei, not served): a scrolling tab strip with a bar under the selected tab.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabs;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int current = -1;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getView(i, null, tabs);
            tab.setOnClickListener(v -> setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        current = -1;
        setCurrentItem(0);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        onTransitionListener = listener;
        updateTabs();
    }

    public void setScrollBar(ScrollBar bar) {
        scrollBar = bar;
        invalidate();
    }

    @Override
    public void setCurrentItem(int item) {
        if (item == current || item >= tabs.getChildCount()) {
            return;
        }
        int pre = current;
        current = item;
        updateTabs();
        View tab = tabs.getChildAt(item);
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(tab, item, pre);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            tab.setSelected(i == current);
            if (onTransitionListener != null) {
                // Only 0 or 1 is passed here. The library also passes in-between fractions while a
                // page is being dragged, so tab colour and size blend.
                onTransitionListener.onTransition(tab, i, i == current ? 1 : 0);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || current < 0) {
            return;
        }
        View tab = tabs.getChildAt(current);
        int width = scrollBar.getWidth(tab.getWidth());
        int height = scrollBar.getHeight(tab.getWidth());
        int left = tab.getLeft() + (tab.getWidth() - width) / 2;
        int top = scrollBar.getGravity() == ScrollBar.Gravity.TOP ? 0 : getHeight() - height;
        scrollBar.draw(canvas, left, top, left + width, top + height);
    }
}
