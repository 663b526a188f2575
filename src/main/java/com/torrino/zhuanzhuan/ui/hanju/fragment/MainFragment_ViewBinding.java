/*
 * Binds MainFragment's three view fields and attaches click listeners to the search, schedule and
 * history buttons, each forwarding the clicked view to MainFragment.onClick. The button views are
 * kept in fields here so that unbind can detach their listeners and drop both the fragment's
 * references and its own.
 */
package com.torrino.zhuanzhuan.ui.hanju.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.torrino.zhuanzhuan.R;

public class MainFragment_ViewBinding implements Unbinder {
    public MainFragment target;

    /**
     * Kept only so that unbind can remove this button's listener; the same holds for the next two
     * fields.
     */
    public View searchButton;

    public View scheduleButton;

    public View historyButton;

    @UiThread
    public MainFragment_ViewBinding(final MainFragment target, View source) {
        this.target = target;

        target.tabRank = Utils.findRequiredViewAsType(source, R.id.tab_rank, "field 'tabRank'", ScrollIndicatorView.class);
        target.vpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'vpRank'", ViewPager.class);
        // Uses the untyped findRequiredView because statusChildBar is declared as a plain View.
        target.statusChildBar = Utils.findRequiredView(source, R.id.status_child_bar, "field 'statusChildBar'");
        searchButton = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
        // The debouncing listener ignores repeat clicks until it re-enables itself. It then hands
        // the view to onClick, which switches on the view's id.
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        scheduleButton = Utils.findRequiredView(source, R.id.schedule_button, "method 'onClick'");
        scheduleButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        historyButton = Utils.findRequiredView(source, R.id.history_button, "method 'onClick'");
        historyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFragment target = this.target;
        // A second unbind throws because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRank = null;
        target.vpRank = null;
        target.statusChildBar = null;

        // Removing the listeners breaks the link from each button back to the fragment captured by
        // the anonymous listeners.
        searchButton.setOnClickListener(null);
        searchButton = null;
        scheduleButton.setOnClickListener(null);
        scheduleButton = null;
        historyButton.setOnClickListener(null);
        historyButton = null;
    }
}
