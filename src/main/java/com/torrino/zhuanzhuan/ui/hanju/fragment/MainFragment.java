/*
 * Builds the main tabbed screen: a fixed first tab showing HomeFragment, followed by one
 * FilmStoreFragment tab per category. initViews sizes a status-bar spacer. loadData requests the
 * categories and passes the list to initTabs, which rebuilds the shared fragments list and titles
 * and attaches them to the pager. Three header buttons route through onClick to the search,
 * schedule or history screens; history opens only after a user check passes.
 */
package com.torrino.zhuanzhuan.ui.hanju.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.http.fragment.BaseFragment;
import com.leibown.base.manager.UserManager;
import com.leibown.base.utils.DisplayUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.ChannelEntity;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.activity.HistoryActivity;
import com.torrino.zhuanzhuan.ui.activity.ScheduleActivity;
import com.torrino.zhuanzhuan.ui.activity.SearchActivity;
import com.torrino.zhuanzhuan.ui.fragmet.FilmStoreFragment;
import com.torrino.zhuanzhuan.ui.fragmet.HomeFragment;
import com.torrino.zhuanzhuan.utils.IndicatorUtils;

import shared.module.core.view.adapter.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment {
    @BindView(R.id.status_child_bar)
    public View statusChildBar;
    @BindView(R.id.tab_rank)
    public ScrollIndicatorView tabRank;
    @BindView(R.id.vp_rank)
    public ViewPager vpRank;

    /**
     * Page 0 is always HomeFragment, and page i+1 is the FilmStoreFragment for category i.
     */
    public final List<Fragment> fragments = new ArrayList<>();


    /**
     * A null list leaves the existing tabs untouched. For two categories, titles has length 3: the
     * fixed first title, then both category names, with the pages built in the same order.
     */
    private void initTabs(List<ChannelEntity> channelEntities) {
        if (channelEntities == null) return;
        IndicatorUtils.setUpIndicator(tabRank);
        String[] titles = new String[channelEntities.size() + 1];
        titles[0] = "推荐";
        fragments.clear();
        fragments.add(HomeFragment.newInstance());
        for (int i = 0; i < channelEntities.size(); i++) {
            titles[i + 1] = channelEntities.get(i).getType_name();
            fragments.add(FilmStoreFragment.newInstance(channelEntities.get(i)));
        }
        // The limit equals the category count, which is one less than the page count because of
        // the extra first page; for example, 2 categories give 3 pages and a limit of 2.
        vpRank.setOffscreenPageLimit(channelEntities.size());
        new IndicatorViewPager(tabRank, vpRank).setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
    }


    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // 填充状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KITKAT and later, the spacer takes the status-bar height from DisplayUtil so that
            // content starts below the bar; on older versions the spacer is hidden.
            statusChildBar.getLayoutParams().height = DisplayUtil.getBarHeight(getContext());
            statusChildBar.requestLayout();
        } else {
            statusChildBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .getCategoryList()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<ChannelEntity>>(this) {
                    @Override
                    public void onSuccess(Root<ListRoot<ChannelEntity>> root) {
                        initTabs(root.getData().getList());
                    }
                });
    }


    @Override
    @OnClick({R.id.search_button, R.id.schedule_button, R.id.history_button})
    public void onClick(View view) {
        // Every id listed in @OnClick needs a case here, or taps on that button do nothing.
        switch (view.getId()) {
            case R.id.search_button:
                startNext(SearchActivity.class);
                break;
            case R.id.schedule_button:
                startNext(ScheduleActivity.class);
                break;
            case R.id.history_button:
                // Opens history only when isLoginIfNotToLoginActivity returns true.
                if (UserManager.get().isLoginIfNotToLoginActivity()) {
                    startNext(HistoryActivity.class);
                }
                break;
        }
    }

    @Override
    public int getResId() {
        return R.layout.fragment_main;
    }
}
