// Stand-in for the ad SDK's reward video (com.torrino.sjmsdk, an ad service: not rebuilt): shows no ad, only plays its callbacks on the main thread.
package com.torrino.sjmsdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class SjmRewardVideoAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final SjmRewardVideoAdListener listener;

    public SjmRewardVideoAd(Activity activity, String posId, SjmRewardVideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> listener.onSjmAdLoaded(posId));
    }

    public void showAD() {
        handler.post(() -> {
            listener.onSjmAdShow();
            listener.onSjmAdExpose();
            listener.onSjmAdVideoComplete();
            listener.onSjmAdReward(UUID.randomUUID().toString());
            listener.onSjmAdClose();
        });
    }
}
