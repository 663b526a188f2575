// Stand-in for the ad SDK's reward video callbacks (com.torrino.sjmsdk, an ad service: not rebuilt).
package com.torrino.sjmsdk.ad;

public interface SjmRewardVideoAdListener {

    void onSjmAdLoaded(String posId);

    void onSjmAdShow();

    void onSjmAdExpose();

    void onSjmAdClick();

    void onSjmAdClose();

    void onSjmAdReward(String tradeId);

    void onSjmAdVideoComplete();

    void onSjmAdVideoCached();

    void onSjmAdTradeId(String tradeId, String tradeInfo, boolean assertLegal);

    void onSjmAdError(SjmAdError error);

    void onSjmAdShowError(SjmAdError error);
}
