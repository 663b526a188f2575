/*
 * Pages one channel's videos into a three-column SwipeRecyclerView. The ChannelEntity travels in
 * the fragment's arguments, is read back in initViews and supplies the type id for every request.
 * page is the shared cursor: loadData and refresh set it to 1, and load-more raises it.
 * requestData sends page to getMoviesList and to HttpObserver, which fills the adapter from
 * getList.
 */
package com.torrino.zhuanzhuan.ui.fragmet;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.http.fragment.BaseFragment;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.ChannelEntity;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.adapter.MovieItemAdapter;

import java.util.List;

/**
 * One category's tab: that type's videos, 18 a page; a tap plays.
 */
public class FilmStoreFragment extends BaseFragment {
    public SwipeRecyclerView rvList;
    public MovieItemAdapter movieItemAdapter;
    public ChannelEntity channel;
    public int page = 1;

    /**
     * The channel is serialised into the arguments Bundle, so it survives fragment re-creation;
     * ChannelEntity must therefore stay Serializable.
     */
    public static FilmStoreFragment newInstance(ChannelEntity channel) {
        Bundle args = new Bundle();
        FilmStoreFragment fragment = new FilmStoreFragment();
        args.putSerializable("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // Relies on the arguments set by newInstance. A fragment created any other way has none
        // and fails here.
        channel = (ChannelEntity) getArguments().getSerializable("channel");
        rvList = getView().findViewById(R.id.rvList);
        rvList.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 3));
        movieItemAdapter = new MovieItemAdapter();
        rvList.getRecyclerView().setAdapter(movieItemAdapter);
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                page++;
                requestData(false);
            }

            @Override
            public void onReRequest() {
                // Retrying restarts from page 1.
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        page = 1;
        requestData(true);
    }

    private void requestData(boolean isLoad) {
        // 18 items fill six rows of the three-column grid. The empty strings and up are passed
        // exactly as shown.
        RetrofitManager.getInstance().create(HttpService.class)
                .getMoviesList(page, 18, channel.getType_id(), "", "", "", "", "up")
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<VideoEntity>>(isLoad, page, rvList, movieItemAdapter) {
                    @Override
                    public List getList(Root<ListRoot<VideoEntity>> root) {
                        return root.getData().getList();
                    }
                });
    }

    @Override
    public int getResId() {
        return R.layout.fragment_film_store;
    }
}
