/*
 * ButterKnife view binding for AvatarActivity. The constructor finds rv_list in the source view
 * and assigns it to the activity's rvList field, and unbind clears that field again. Binding has
 * to run before rvList is used, and unbind may run only once.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrino.zhuanzhuan.R;

public class AvatarActivity_ViewBinding implements Unbinder {
  public AvatarActivity target;

  @UiThread
  public AvatarActivity_ViewBinding(AvatarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_list is missing or is not a RecyclerView, and names the
    // field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvatarActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
