package com.leibown.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.leibown.base.BaseActivity;

import io.reactivex.ObservableTransformer;

public class ProgressTransformer {
    /**
     * Shows a progress dialog from subscription until the stream ends. Subscription and end may
     * happen on a worker thread, so both are posted to the main thread, in order. T, as in
     * HttpTransformer, names the data or item type: the stream keeps its own type.
     */
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer applyProgressBar(final BaseActivity activity) {
        return upstream -> {
            final DialogUtils dialog = new DialogUtils();
            final Handler main = new Handler(Looper.getMainLooper());
            return upstream
                    .doOnSubscribe(d -> main.post(() -> dialog.showProgress(activity, true)))
                    .doFinally(() -> main.post(dialog::dismissProgress));
        };
    }
}
