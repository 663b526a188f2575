/*
 * Fetches the featured list from getHomeJingxuan in one unpaged request and shows it in a
 * three-column grid. Taps are handled inside MovieItemAdapter, so this class sets no click
 * listener.
 */
package com.torrino.zhuanzhuan.ui.fragmet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.http.fragment.BaseFragment;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.adapter.MovieItemAdapter;

import java.util.List;

/**
 * The 推荐 tab: the featured videos; a tap plays (MovieItemAdapter opens the player itself).
 */
public class HomeFragment extends BaseFragment {
    public MovieItemAdapter movieItemAdapter;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void initViews() {
        // A plain RecyclerView, unlike the SwipeRecyclerView of the paged screens, so there is no
        // refresh or load-more here.
        RecyclerView rvList = getView().findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        movieItemAdapter = new MovieItemAdapter();
        rvList.setAdapter(movieItemAdapter);
    }

    @Override
    public void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .getHomeJingxuan()
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<VideoEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<VideoEntity>> root) {
                        // setNewData replaces the whole list, so a repeated loadData shows the new
                        // list rather than appending to the old one.
                        movieItemAdapter.setNewData(root.getData());
                    }
                });
    }

    @Override
    public int getResId() {
        return R.layout.fragment_home;
    }
}
