/*
 * Binds TextDialog's content text view by id and gives the confirm view a debounced listener that
 * calls the dialog's onClick. unbind clears the field and detaches the listener, and throws if
 * called again.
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

public class TextDialog_ViewBinding implements Unbinder {
  public TextDialog target;

  public View tvConfirmView;

  @UiThread
  public TextDialog_ViewBinding(final TextDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tvContent is missing or is not a TextView; the quoted name appears in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvConfirm, "method 'onClick'");
    // Kept only so unbind can remove the listener.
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
    TextDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
