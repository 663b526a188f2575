/*
 * Builds the two-tab home screen and fetches the system config. initViews styles the
 * ScrollIndicatorView through IndicatorUtils and binds it to the ViewPager with a
 * TabFragmentPagerAdapter. loadData saves the config it receives through SystemConfigUtils.
 */
package com.torrino.zhuanzhuan.ui.activity;

import androidx.fragment.app.Fragment;

import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.SystemConfigEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.fragmet.RankFragment;
import com.torrino.zhuanzhuan.ui.hanju.fragment.MainFragment;
import com.torrino.zhuanzhuan.utils.IndicatorUtils;
import com.torrino.zhuanzhuan.utils.SystemConfigUtils;

import shared.module.core.view.adapter.TabFragmentPagerAdapter;

import java.util.Arrays;

/**
 * The launcher: a 首页 tab (MainFragment) and a 排行 tab (RankFragment).
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        setTitle("首页");
        ScrollIndicatorView tabMain = findViewById(R.id.tab_main);
        IndicatorUtils.setUpIndicator(tabMain);
        // Fragments and titles pair by index, so both lists must change together: MainFragment
        // goes under 首页 and RankFragment under 排行.
        new IndicatorViewPager(tabMain, findViewById(R.id.vp_main)).setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(MainFragment.newInstance(), RankFragment.newInstance()), new String[]{"首页", "排行"}));
    }

    @Override
    public void loadData() {
        // The config (the share poster) is kept for ShareInviteDialog.
        RetrofitManager.getInstance().create(HttpService.class)
                .getSystemConfig()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<SystemConfigEntity>(this) {
                    @Override
                    public void onSuccess(Root<SystemConfigEntity> root) {
                        // Saved in memory and in SPUtils, so SystemConfigUtils.getSystemConfig has
                        // a value on later launches even before this request returns.
                        SystemConfigUtils.setSystemConfig(root.getData());
                    }
                });
    }
}
