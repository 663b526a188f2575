/*
 * Wires a ShareFilmListDialog to its layout by finding the image, the code image and the
 * LinearLayoutCompat container by id and writing them into the dialog's public fields. The save
 * and close views get debounced listeners, and both call the dialog's single onClick, which tells
 * them apart by view id. unbind undoes this once by clearing the target, the three fields and both
 * listeners.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrino.zhuanzhuan.R;

public class ShareFilmListDialog_ViewBinding implements Unbinder {
  public ShareFilmListDialog target;

  public View llSaveImgView;

  public View ivCloseView;

  @UiThread
  public ShareFilmListDialog_ViewBinding(final ShareFilmListDialog target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.ivImg, "field 'ivImg'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.ivCode, "field 'ivCode'", ImageView.class);
    // The container is cast to LinearLayoutCompat here, so the layout's clContainer must be that
    // class or a subclass or binding fails.
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.clContainer, "field 'clContainer'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.llSaveImg, "method 'onClick'");
    llSaveImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
    ivCloseView = view;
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
    ShareFilmListDialog target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivCode = null;
    target.clContainer = null;

    llSaveImgView.setOnClickListener(null);
    llSaveImgView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
