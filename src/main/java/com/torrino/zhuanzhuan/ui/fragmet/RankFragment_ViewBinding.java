/*
 * Assigns RankFragment's two bound view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.torrino.zhuanzhuan.ui.fragmet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.torrino.zhuanzhuan.R;

public class RankFragment_ViewBinding implements Unbinder {
    public RankFragment target;

    @UiThread
    public RankFragment_ViewBinding(RankFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class, so the field never holds a wrongly typed view.
        target.tabRank = Utils.findRequiredViewAsType(source, R.id.tab_rank, "field 'tabRank'", ScrollIndicatorView.class);
        target.vpRank = Utils.findRequiredViewAsType(source, R.id.vp_rank, "field 'vpRank'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankFragment target = this.target;
        // unbind works only once; a second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabRank = null;
        target.vpRank = null;
    }
}
