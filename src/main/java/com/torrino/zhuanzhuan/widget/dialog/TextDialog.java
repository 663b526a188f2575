/*
 * A dialog with one bound text view. Its only click target, the confirm view, dismisses it through
 * onClick's id switch.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torrino.zhuanzhuan.R;

public class TextDialog extends Dialog {
    @BindView(R.id.tvContent)
    public TextView tvContent;

    protected TextDialog() {
        super(null);
    }

    @OnClick({R.id.tvConfirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvConfirm:
                dismiss();
                break;
            default:
        }
    }
}
