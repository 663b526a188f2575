/*
 * Shows the user's watch history in a three-column grid, fed by HttpService.getHistoryList. page
 * is the shared cursor: loadData and pull-to-refresh reset it to 1, and load-more raises it before
 * requesting. requestData passes page both to the request and to HttpObserver, which takes the
 * rows through getList and updates the SwipeRecyclerView and the adapter.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.utils.glide.GlideUtils;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.CollectEntity;
import com.torrino.zhuanzhuan.entity.DataBean;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.http.HttpService;

import java.util.List;

/**
 * The logged-in user's watch history, paged ten at a time like the favourites; a tap plays.
 */
public class HistoryActivity extends BaseActivity {
    public SwipeRecyclerView rvList;
    public BaseQuickAdapter<CollectEntity, BaseViewHolder> baseQuickAdapter;
    public int page = 1;

    @Override
    public int getResId() {
        return R.layout.activity_history;
    }

    @Override
    public void initViews() {
        setTitle("观看历史");
        rvList = findViewById(R.id.rvList);
        rvList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3));
        baseQuickAdapter = new BaseQuickAdapter<CollectEntity, BaseViewHolder>(R.layout.item_my_collect) {
            @Override
            public void convert(BaseViewHolder helper, CollectEntity item) {
                DataBean data = item.getData();
                GlideUtils.showImageViewToRound(HistoryActivity.this, 0, data.getPic(), helper.getView(R.id.iv_avatar), 3);
                helper.setText(R.id.tvTitle, data.getName());
                helper.setText(R.id.tvRemarks, data.getVod_remarks());
                // The shared item_my_collect layout carries a check mark. This screen never
                // selects items, so the mark is hidden on every bind.
                helper.setVisible(R.id.tvCheck, false);
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the adapter when the tap happens, so the id still matches
                // the row after more pages have been appended.
                PlayActivity.start(HistoryActivity.this, baseQuickAdapter.getItem(position).getData().getId());
            }
        });
        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // false marks a swipe-triggered request; only loadData passes true.
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                page++;
                requestData(false);
            }

            @Override
            public void onReRequest() {
                // Retrying restarts from page 1 through loadData rather than repeating the page
                // that failed.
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
        RetrofitManager.getInstance().create(HttpService.class)
                .getHistoryList(page, 10)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<CollectEntity>>(isLoad, page, rvList, baseQuickAdapter) {
                    @Override
                    public List getList(Root<ListRoot<CollectEntity>> root) {
                        // Unwraps the row list from the ListRoot for HttpObserver; the raw List
                        // return type matches the observer's method.
                        return root.getData().getList();
                    }
                });
    }
}
