/*
 * Connects RegisterActivity's indicator, input fields and protocol view to its layout, and routes
 * clicks on both the code and register buttons to the activity's onClick. The code button is also
 * stored as the tvGetCode field so the countdown can change it. unbind nulls every field and
 * removes both listeners, and it throws if called a second time.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.widget.ProtocolView;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  /**
   * Both view holders keep the untyped views so that unbind can detach their click listeners.
   */
  public View tvGetCodeView;

  public View registerView;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tabRegister = Utils.findRequiredViewAsType(source, R.id.tab_register, "field 'tabRegister'", ScrollIndicatorView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.protocol_view, "field 'protocolView'", ProtocolView.class);
    // tv_get_code is both a field and a click source, so it is found once and then cast to
    // TextView; castView throws if it is not one.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view variable is reused for the register button, which needs only a listener and
    // no field.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, then the listeners are removed through the
    // references this object kept.
    target.tabRegister = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.protocolView = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
