/*
 * Keeps the ad configuration and runs the rewarded-video flow. The configuration lives in a static
 * field and is saved as JSON through SPUtils. getCacheADConfig rebuilds it from storage when the
 * field is empty. Each ad type has an ID getter that returns a fixed default when there is no
 * configuration. Each type also has a show check that needs a configuration, a switch value of 1
 * and isADINIT. showJiliAd checks login and VIP status, loads a reward video and shows it once
 * loaded; the reward callback calls resetVip, which on server success refreshes the user info.
 */
package com.torrino.zhuanzhuan.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.DialogUtils;
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.SPUtils;
import com.torrino.sjmsdk.ad.SjmAdError;
import com.torrino.sjmsdk.ad.SjmRewardVideoAd;
import com.torrino.sjmsdk.ad.SjmRewardVideoAdListener;
import com.torrino.zhuanzhuan.entity.ADConfigEntity;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.http.HttpService;

public class ADUtils {

    /**
     * In-memory copy of the configuration; it is null until setADConfig or getCacheADConfig fills
     * it.
     */
    public static ADConfigEntity CONFIG_ENTITY;//广告配置

    public static String getAppId() {
        return "YOUR_APP_ID";
    }

    /**
     * If neither memory nor storage holds a configuration, the fixed default ID is returned; the
     * other ID getters work the same way.
     */
    public static String getFullScreenAdId() {
        if (getCacheADConfig() != null) {
            return getCacheADConfig().getFull_pos_id();
        }
        return "YOUR_FULL_SCREEN_POS_ID";
    }

    public static boolean isShowFullScreenAd() {
        // All three must hold: a switch value of 0 or 2 gives false, and so does isADINIT false
        // even when a configuration is present.
        return getCacheADConfig() != null && getCacheADConfig().getFull_switch() == 1 && isADINIT;
    }

    public static String getExpressAdId() {
        if (getCacheADConfig() != null) {
            return getCacheADConfig().getFlow_pos_id();
        }
        return "YOUR_EXPRESS_POS_ID";
    }

    public static boolean isShowExpressAd() {
        return getCacheADConfig() != null && getCacheADConfig().getFlow_switch() == 1 && isADINIT;
    }

    public static String getInsertAdId() {
        if (getCacheADConfig() != null) {
            return getCacheADConfig().getInsert_pos_id();
        }
        return "YOUR_INSERT_POS_ID";
    }

    public static boolean isShowInsertAd() {
        return getCacheADConfig() != null && getCacheADConfig().getInsert_switch() == 1 && isADINIT;
    }

    public static String getSplashAdId() {
        if (getCacheADConfig() != null) {
            return getCacheADConfig().getOpen_pos_id();
        }
        return "YOUR_SPLASH_POS_ID";
    }

    public static boolean isShowSplashAd() {
        return getCacheADConfig() != null && getCacheADConfig().getOpen_switch() == 1 && isADINIT;
    }

    public static void setADConfig(ADConfigEntity adConfig) {
        CONFIG_ENTITY = adConfig;
        // Saved under the key "adConfig" so that getCacheADConfig can rebuild it once the static
        // field is empty again.
        SPUtils.getInstance().put("adConfig", new Gson().toJson(adConfig));
    }

    public static ADConfigEntity getCacheADConfig() {
        if (CONFIG_ENTITY == null) {
            String adConfig = SPUtils.getInstance().getString("adConfig");
            // A missing or empty stored string leaves CONFIG_ENTITY null, so callers get the
            // default IDs and false show checks.
            if (!TextUtils.isEmpty(adConfig)) {
                CONFIG_ENTITY = new Gson().fromJson(adConfig, ADConfigEntity.class);
            }
        }
        return CONFIG_ENTITY;
    }

    public static final String TAG = "ADUtils";
    /**
     * Starts true and nothing in this class changes it; only the show checks read it.
     */
    public static boolean isADINIT = true;//广告是否初始化成功

    public static void showJiliAd(final Activity activity, final DialogUtils dialogUtils) {
        // Returns without loading anything when isLoginIfNotToLoginActivity reports false.
        if (!UserManager.get().isLoginIfNotToLoginActivity()) {
            return;
        }
        // VIP users get no ad; the cast requires the stored user info to be a UserInfoEntity.
        if (((UserInfoEntity) UserManager.get().getUserInfo()).isVip()) {
            return;
        }
        // The progress dialog is dismissed only on load, load error or show error; the other
        // callbacks leave it alone.
        dialogUtils.showProgress(activity, true);
        // Kept in a static field so the listener can call showAD on this same instance; each call
        // replaces the previous reference.
        sjmRewardVideoAd = new SjmRewardVideoAd(activity, getJiLiAdId(), new SjmRewardVideoAdListener() {
            @Override
            public void onSjmAdLoaded(String s) {
                dialogUtils.dismissProgress();
                sjmRewardVideoAd.showAD();
            }

            @Override
            public void onSjmAdShow() {

            }

            @Override
            public void onSjmAdExpose() {

            }

            @Override
            public void onSjmAdClick() {

            }

            @Override
            public void onSjmAdClose() {

            }

            @Override
            public void onSjmAdReward(String s) {
                // Earning the reward triggers resetVip; the cast requires the activity passed to
                // showJiliAd to be a BaseActivity.
                ADUtils.resetVip((BaseActivity) activity);
            }

            @Override
            public void onSjmAdVideoComplete() {

            }

            @Override
            public void onSjmAdVideoCached() {

            }

            @Override
            public void onSjmAdTradeId(String tradeId, String tradeInfo, boolean assertLegal) {

            }

            @Override
            public void onSjmAdError(SjmAdError sjmAdError) {
                dialogUtils.dismissProgress();
            }

            @Override
            public void onSjmAdShowError(SjmAdError sjmAdError) {
                dialogUtils.dismissProgress();
            }
        });
        // Loading starts only after the listener is attached, and every result comes back through
        // the callbacks above.
        sjmRewardVideoAd.loadAd();
    }

    public static void resetVip(BaseActivity baseActivity) {
        // The request goes through a progress bar and HttpTransformer bound to the activity; only
        // success is handled here, by refreshing the user info.
        RetrofitManager.getInstance().create(HttpService.class).resetVip()
                .compose(ProgressTransformer.applyProgressBar(baseActivity))
                .compose(new HttpTransformer<>(baseActivity))
                .subscribe(new HttpObserver<Long>() {
                    @Override
                    public void onSuccess(Root<Long> root) {
                        UserManager.get().refreshUserInfo();
                    }
                });
    }

    public static boolean isShowJiLiAd() {
        // The reward-video check uses exc_switch, and getJiLiAdId uses exc_pos_id.
        return getCacheADConfig() != null && getCacheADConfig().getExc_switch() == 1 && isADINIT;
    }

    public static String getJiLiAdId() {
        if (getCacheADConfig() != null) {
            return getCacheADConfig().getExc_pos_id();
        }
        return "YOUR_REWARD_VIDEO_POS_ID";
    }

    /**
     * Holds the most recent reward ad; showJiliAd assigns it before loadAd.
     */
    public static SjmRewardVideoAd sjmRewardVideoAd;
}
