/*
 * Declares a dialog with bound fields for an image, a code image and a LinearLayoutCompat
 * container. One onClick handler serves both the save and close views; its binding calls it for
 * each, and it branches on the view id.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrino.zhuanzhuan.R;

public class ShareFilmListDialog extends Dialog {
    @BindView(R.id.ivImg)
    public ImageView ivImg;
    @BindView(R.id.ivCode)
    public ImageView ivCode;
    @BindView(R.id.clContainer)
    public LinearLayoutCompat clContainer;

    protected ShareFilmListDialog() {
        super(null);
    }

    @OnClick({R.id.llSaveImg, R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSaveImg:
                break;
            case R.id.ivClose:
                break;
            default:
        }
    }
}
