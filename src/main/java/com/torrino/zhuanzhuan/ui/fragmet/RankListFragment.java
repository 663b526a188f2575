/*
 * Lists the videos of one category in a RecyclerView. A factory stores the channel id and optional
 * keywords in the arguments, and initViews reads them back and installs a VideoItemAdapter.
 * loadData sends one fixed request and replaces the adapter's data with the result. loadData
 * relies on channel_id, keywords and baseQuickAdapter having been set in initViews.
 * Pull-to-refresh reruns the same request, and tapping a row opens PlayActivity with that video's
 * id.
 */
package com.torrino.zhuanzhuan.ui.fragmet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.http.fragment.BaseFragment;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.activity.PlayActivity;
import com.torrino.zhuanzhuan.ui.adapter.VideoItemAdapter;

public class RankListFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    public BaseQuickAdapter<VideoEntity, BaseViewHolder> baseQuickAdapter;
    public int channel_id;
    /**
     * Starts as empty so the request has a keyword value even before arguments are read.
     */
    public String keywords = "";

    public static RankListFragment newInstance(int channelId) {
        Bundle args = new Bundle();
        RankListFragment fragment = new RankListFragment();
        args.putInt("channel_id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    public static RankListFragment newInstance(int channelId, String keywords) {
        Bundle args = new Bundle();
        RankListFragment fragment = new RankListFragment();
        args.putInt("channel_id", channelId);
        args.putString("keywords", keywords);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initViews() {
        // The keys read here must match the ones written by the newInstance factories.
        if (getArguments() != null) {
            channel_id = getArguments().getInt("channel_id");
            keywords = getArguments().getString("keywords");
        }
        // Enables pull-to-refresh, whose callback is onRefresh below.
        setEnableRefresh(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        baseQuickAdapter = new VideoItemAdapter();
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, so the cast holds as long as
                // setNewData only ever receives VideoEntity lists.
                VideoEntity videoEntity = (VideoEntity) adapter.getItem(position);
                PlayActivity.start(getContext(), videoEntity.getVod_id());
            }
        });
        rvList.setAdapter(baseQuickAdapter);
    }

    @Override
    public void loadData() {
        // Sends the same fixed arguments every time, so a refresh fetches the same slice again
        // instead of paging further.
        RetrofitManager.getInstance().create(HttpService.class)
                .getMoviesList(1, 100, channel_id, keywords, "", "", "", "up")
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<VideoEntity>>(this) {
                    @Override
                    public void onSuccess(Root<ListRoot<VideoEntity>> root) throws Exception {
                        // Calls the base handler first, then swaps the adapter's whole list for
                        // the response list.
                        super.onSuccess(root);
                        baseQuickAdapter.setNewData(root.getData().getList());
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A refresh is a full reload through the same request as the first load.
        loadData();
    }

    @Override
    public int getResId() {
        return R.layout.fragment_rank_list;
    }
}
