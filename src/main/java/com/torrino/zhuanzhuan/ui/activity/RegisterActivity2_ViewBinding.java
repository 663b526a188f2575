/*
 * Connects RegisterActivity2's view fields to the views in its layout and sends clicks on the
 * register button to the activity's onClick. unbind drops those references and the listener.
 * unbind can succeed only once, because it clears target and a second call throws.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.widget.ProtocolView;

public class RegisterActivity2_ViewBinding implements Unbinder {
  public RegisterActivity2 target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  public View registerView;

  @UiThread
  public RegisterActivity2_ViewBinding(final RegisterActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is of another
    // type; the quoted text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.protocolView = Utils.findRequiredViewAsType(source, R.id.protocol_view, "field 'protocolView'", ProtocolView.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view on to
    // onClick.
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
    RegisterActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any later unbind call fail the check
    // above.
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.protocolView = null;

    registerView.setOnClickListener(null);
    registerView = null;
  }
}
