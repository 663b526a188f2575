/*
 * Shows a tabbed ranking screen. loadData fetches a category list from HttpService and copies it
 * into the tabs array. initTabs then builds one RankListFragment per category and joins the pages
 * to the ScrollIndicatorView through an IndicatorViewPager. The tabs array and the fragments list
 * are shared state that is rebuilt on each successful load, so initTabs relies on tabs being
 * filled and the views being bound.
 */
package com.torrino.zhuanzhuan.ui.fragmet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.http.fragment.BaseFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.ChannelEntity;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.utils.IndicatorUtils;

import shared.module.core.view.adapter.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankFragment extends BaseFragment {

    @BindView(R.id.tab_rank)
    public ScrollIndicatorView tabRank;
    @BindView(R.id.vp_rank)
    public ViewPager vpRank;

    /**
     * Holds the child pages in tab order; initTabs clears and refills it so that titles[i] and
     * fragments.get(i) always describe the same category.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public ChannelEntity[] tabs;


    /**
     * Requires tabs to be non-null. For three categories it builds a titles array of length 3 and
     * three pages, each created from that category's type id.
     */
    private void initTabs() {
        IndicatorUtils.setUpIndicator(tabRank, 16F, 22F, "#FFC549", "#99FFFFFF", R.drawable.dot_select_rank);
        String[] titles = new String[tabs.length];
        fragments.clear();

        for (int i = 0; i < tabs.length; i++) {
            titles[i] = tabs[i].getType_name();
            fragments.add(RankListFragment.newInstance(tabs[i].getType_id()));
        }
        // Keeps every page alive, so switching tabs does not destroy and reload a list; with 3
        // tabs the limit is 3.
        vpRank.setOffscreenPageLimit(tabs.length);

        new IndicatorViewPager(tabRank, vpRank).setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles, 15));
    }


    public static RankFragment newInstance() {
        Bundle args = new Bundle();
        RankFragment fragment = new RankFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .getCategoryList()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<ChannelEntity>>(this) {
                    @Override
                    public void onSuccess(Root<ListRoot<ChannelEntity>> root) {
                        List<ChannelEntity> list = root.getData().getList();
                        // Copies the response list into the array that initTabs indexes; an empty
                        // list gives a zero-length array and no pages.
                        tabs = new ChannelEntity[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            tabs[i] = list.get(i);
                        }
                        initTabs();
                    }
                });
    }


    @Override
    public void initViews() {

    }

    @Override
    public int getResId() {
        return R.layout.fragment_rank;
    }
}
