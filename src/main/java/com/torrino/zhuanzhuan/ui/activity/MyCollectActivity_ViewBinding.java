/*
 * Connects MyCollectActivity's annotated fields to views found in the given source view. It routes
 * clicks on the tvAll and tvDelete views to target.onClick through DebouncingOnClickListener,
 * which filters rapid repeat taps. unbind reverses every step.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  public MyCollectActivity target;

  /**
   * Kept so unbind can detach the click listeners after the target's fields are cleared.
   */
  public View tvAllView;
  public View tvDeleteView;

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id, so a layout change that drops one of
    // these views fails here at bind time.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvAll, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tvAll, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDelete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvAll = null;
    target.tvDelete = null;
    target.cardview = null;

    // Removing the listeners drops the references they hold to the activity.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
