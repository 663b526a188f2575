/*
 * Checks the ad ids and on/off switches read through ADUtils. With no cached config, each id falls
 * back to a placeholder and each switch is off. After a config is stored, both ids and switches
 * come from it. The reward-ad flow must send a logged-out user to login without creating an ad,
 * and must make a logged-in user VIP.
 */
package com.torrino.zhuanzhuan.utils;

import static com.torrino.zhuanzhuan.utils.ADUtils.*;
import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.DialogUtils;
import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.entity.ADConfigEntity;
import com.torrino.zhuanzhuan.entity.UserInfoEntity;
import com.torrino.zhuanzhuan.ui.activity.AvatarActivity;
import com.torrino.zhuanzhuan.ui.activity.LoginActivity;

import org.junit.Test;

public class ADUtilsTest extends AppTestBase {
    /**
     * Joins the five ids and then the five switch flags in a fixed order, so one string comparison
     * checks all ten values.
     */
    static String state() {
        return getFullScreenAdId() + getExpressAdId() + getInsertAdId() + getSplashAdId() + getJiLiAdId()
                + isShowFullScreenAd() + isShowExpressAd() + isShowInsertAd() + isShowSplashAd() + isShowJiLiAd();
    }

    @Test
    public void idsAndSwitchesFollowStoredConfig() {
        CONFIG_ENTITY = null;
        assertEquals("YOUR_FULL_SCREEN_POS_IDYOUR_EXPRESS_POS_IDYOUR_INSERT_POS_IDYOUR_SPLASH_POS_ID"
                + "YOUR_REWARD_VIDEO_POS_IDfalsefalsefalsefalsefalse", state());
        setADConfig(new Gson().fromJson("{full_pos_id:a,flow_pos_id:b,insert_pos_id:c,open_pos_id:d,exc_pos_id:e,"
                + "full_switch:1,flow_switch:0,insert_switch:1,open_switch:2,exc_switch:1}", ADConfigEntity.class));
        // The cache is cleared again, so the expected values must come back from what setADConfig
        // stored. Only a switch of 1 reads as on: open_switch 2 gives false.
        CONFIG_ENTITY = null;
        assertEquals("abcdetruefalsetruefalsetrue", state());
    }

    @Test
    public void rewardAdMakesLoggedInUserVip() {
        AvatarActivity a = start(AvatarActivity.class);
        sjmRewardVideoAd = null;
        showJiliAd(a, new DialogUtils());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(sjmRewardVideoAd);
        loginDemo();
        showJiliAd(a, new DialogUtils());
        waitFor(() -> ((UserInfoEntity) UserManager.get().getUserInfo()).isVip());
        // The user is VIP by now, so a further call must leave the ad field null.
        sjmRewardVideoAd = null;
        showJiliAd(a, new DialogUtils());
        assertNull(sjmRewardVideoAd);
    }
}
