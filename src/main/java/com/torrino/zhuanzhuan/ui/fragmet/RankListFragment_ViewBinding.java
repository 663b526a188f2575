/*
 * Binds RankListFragment's rvList to the rv_list view and nulls it on unbind, which throws if
 * called a second time.
 */
package com.torrino.zhuanzhuan.ui.fragmet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrino.zhuanzhuan.R;

public class RankListFragment_ViewBinding implements Unbinder {
    public RankListFragment target;

    @UiThread
    public RankListFragment_ViewBinding(RankListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv_list view or that view is not a RecyclerView.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
