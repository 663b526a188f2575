package com.leibown.base.utils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/** One progress dialog at a time. */
public class DialogUtils {
    private Dialog dialog;

    public void showProgress(Activity activity, boolean cancelable) {
        dismissProgress();
        dialog = new Dialog(activity, com.leibown.base.R.style.BlurDialog);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public void dismissProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
