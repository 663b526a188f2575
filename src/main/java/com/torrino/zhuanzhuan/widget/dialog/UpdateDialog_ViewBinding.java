/*
 * Binds UpdateDialog's version and content text views and its confirm view by id, and routes
 * debounced confirm clicks to the dialog's onClick. unbind nulls the three fields and removes the
 * listener, and it can run only once.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrino.zhuanzhuan.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  public UpdateDialog target;

  public View tvConfirmView;

  @UiThread
  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tvNewVersion, "field 'tvNewVersion'", TextView.class);
    target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tvUpdateContent, "field 'tvUpdateContent'", TextView.class);
    // The confirm view is both a field and a click target, so it is looked up once here and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tvConfirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tvConfirm, "field 'tvConfirm'", TextView.class);
    // The same view is kept separately so unbind can still remove its listener after clearing the
    // target's field.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewVersion = null;
    target.tvUpdateContent = null;
    target.tvConfirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
