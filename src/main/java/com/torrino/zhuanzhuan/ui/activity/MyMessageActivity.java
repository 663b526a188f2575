/*
 * Shows the list returned by HttpService.gonggao_list in a vertical list, with each row giving a
 * title and content. The whole list arrives in one request without paging. loadData's success
 * callback writes into the adapter that initViews creates, so initViews has to have run first.
 */
package com.torrino.zhuanzhuan.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.AttentionsEntity;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.http.HttpService;

import java.util.List;

public class MyMessageActivity extends BaseActivity {

    @BindView(R.id.rvList)
    public RecyclerView rvList;
    public BaseQuickAdapter<AttentionsEntity, BaseViewHolder> baseQuickAdapter;

    @Override
    public int getResId() {
        return R.layout.acitivity_my_message;
    }

    @Override
    public void initViews() {
        setTitle("我的消息");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<AttentionsEntity, BaseViewHolder>(R.layout.item_my_message) {
            @Override
            public void convert(BaseViewHolder helper, AttentionsEntity item) {
                helper.setText(R.id.tvTitle, item.getTitle());
                // tvCentent is the layout id exactly as it is spelled in the layout.
                helper.setText(R.id.tvCentent, item.getContent());
            }
        };
        rvList.setAdapter(baseQuickAdapter);
    }

    @Override
    public void loadData() {
        RetrofitManager.getInstance().create(HttpService.class)
                .gonggao_list()
                .compose(new HttpTransformer<ListRoot<AttentionsEntity>>(this))
                .subscribe(new HttpObserver<ListRoot<AttentionsEntity>>(this) {
                    @Override
                    public void onSuccess(Root<ListRoot<AttentionsEntity>> root) {
                        List<AttentionsEntity> list = root.getData().getList();
                        // A null or empty list shows the empty state and leaves the adapter
                        // untouched. Otherwise setNewData replaces whatever rows were there.
                        if (null == list || list.isEmpty()) {
                            MyMessageActivity.this.showEmpty();
                        } else {
                            baseQuickAdapter.setNewData(list);
                        }
                    }
                });
    }
}
