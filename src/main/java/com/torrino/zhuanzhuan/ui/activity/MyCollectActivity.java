/*
 * Shows the user's collected items in a three-column grid, fetched ten per page from
 * HttpService.myCollect, and offers an edit mode for marking items and deleting them in one
 * request. The isEdit flag ties the parts together. The adapter's convert reads it to show or hide
 * each check mark. The item click listener reads it to choose between toggling a mark and opening
 * PlayActivity. clickRightText flips it and shows or hides the card with the select-all and delete
 * buttons. Marks are stored on each CollectEntity, so checkAll, deleteCount and delete all scan
 * the adapter's data.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.leibown.base.utils.ProgressTransformer;
import com.leibown.base.utils.ToastUtils;
import com.leibown.base.utils.glide.GlideUtils;
import com.leibown.base.widget.swipe.OnSimpleLoadListener;
import com.leibown.base.widget.swipe.SwipeRecyclerView;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.CollectEntity;
import com.torrino.zhuanzhuan.entity.DataBean;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.SimpleEntity;
import com.torrino.zhuanzhuan.http.HttpService;

import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.rvList)
    public SwipeRecyclerView rvList;
    @BindView(R.id.tvAll)
    public TextView tvAll;
    @BindView(R.id.tvDelete)
    public TextView tvDelete;
    @BindView(R.id.cardview)
    public CardView cardview;
    /**
     * True while items can be marked; read by convert and the item click listener, flipped only in
     * clickRightText.
     */
    public boolean isEdit = false;
    public BaseQuickAdapter<CollectEntity, BaseViewHolder> baseQuickAdapter;
    /**
     * Page number sent to myCollect; the load listener and loadData change it before each
     * requestData call.
     */
    public int page = 1;
    /**
     * Select-all state for the tvAll toggle; it is kept apart from the per-item marks, so manual
     * marking does not change it.
     */
    public boolean isCheckALL;

    @Override
    public int getResId() {
        return R.layout.acitivity_my_collect;
    }

    @Override
    public void clickRightText(View view) {
        // Every row's check mark visibility depends on isEdit in convert, so all rows must be
        // rebound, not just one.
        isEdit = !isEdit;
        baseQuickAdapter.notifyDataSetChanged();
        cardview.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        setRightText(isEdit ? "完成" : "编辑");
    }

    @Override
    public void initViews() {
        setTitle("我的收藏");
        setRightText("编辑");
        // Three columns, so ten items per page fill three full rows and one item on a fourth.
        rvList.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 3));
        baseQuickAdapter = new BaseQuickAdapter<CollectEntity, BaseViewHolder>(R.layout.item_my_collect) {
            @Override
            public void convert(BaseViewHolder helper, CollectEntity item) {
                DataBean data = item.getData();
                GlideUtils.showImageViewToRound(MyCollectActivity.this, 0, data.getPic(), helper.getView(R.id.iv_avatar), 3);
                helper.setText(R.id.tvTitle, data.getName());
                helper.setText(R.id.tvRemarks, data.getVod_remarks());
                // The selected state of tvCheck mirrors the entity's mark; its visibility follows
                // edit mode.
                helper.getView(R.id.tvCheck).setSelected(item.isChecked());
                helper.setVisible(R.id.tvCheck, isEdit);
            }
        };
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap toggles the mark, rebinds just that row, and recounts the
                // delete label instead of opening playback.
                if (isEdit) {
                    baseQuickAdapter.getItem(position).setChecked(!baseQuickAdapter.getItem(position).isChecked());
                    baseQuickAdapter.refreshNotifyItemChanged(position);
                    deleteCount();
                } else {
                    DataBean data = baseQuickAdapter.getItem(position).getData();
                    PlayActivity.start(MyCollectActivity.this, data.getId());
                }
            }
        });

        rvList.getRecyclerView().setAdapter(baseQuickAdapter);
        rvList.setOnLoadListener(new OnSimpleLoadListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh restarts at the first page.
                page = 1;
                requestData(false);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, because requestData reads the field
                // rather than taking a page argument.
                page++;
                requestData(false);
            }

            @Override
            public void onReRequest() {
                // Retrying goes through loadData, so it starts from page 1 with isLoad set to
                // true.
                loadData();
            }
        });

    }

    @Override
    public void loadData() {
        page = 1;
        requestData(true);
    }

    /**
     * isLoad is true only from loadData. The observer receives the current page, the list view and
     * the adapter, and gets the rows through getList.
     */
    private void requestData(boolean isLoad) {
        RetrofitManager.getInstance().create(HttpService.class)
                .myCollect(page, 10)
                .compose(new HttpTransformer<ListRoot<CollectEntity>>(this))
                .subscribe(new HttpObserver<ListRoot<CollectEntity>>(isLoad, page, rvList, baseQuickAdapter) {
                    @Override
                    public List getList(Root<ListRoot<CollectEntity>> root) throws Exception {
                        return root.getData().getList();
                    }
                });
    }

    @Override
    @OnClick({R.id.tvAll, R.id.tvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAll:
                checkAll();
                break;
            case R.id.tvDelete:
                delete();
                break;
        }
    }

    private void checkAll() {
        // The first press marks every loaded item and the next press clears them all; the tvAll
        // label swaps to match.
        isCheckALL = !isCheckALL;
        for (CollectEntity entity : baseQuickAdapter.getData()) {
            entity.setChecked(isCheckALL);
        }
        baseQuickAdapter.notifyDataSetChanged();
        tvAll.setText(isCheckALL ? "取消全选" : "全选");
        deleteCount();
    }

    private void deleteCount() {
        // Counts marked items. With two marked, the label becomes "删除(2)"; with none, it shows the
        // bare label.
        int count = 0;
        for (CollectEntity entity : baseQuickAdapter.getData()) {
            count += (entity.isChecked() ? 1 : 0);
        }
        tvDelete.setText(count == 0 ? "删除" : "删除(" + count + ")");
    }

    private void delete() {
        List<CollectEntity> collectEntities = baseQuickAdapter.getData();
        StringBuilder builder = new StringBuilder();
        for (CollectEntity entity : collectEntities) {
            if (entity.isChecked()) {
                // A comma goes only before the second and later ids, so marked items with ulog_rid
                // 5 and 9 give "5,9".
                if (builder.toString().length() != 0) {
                    builder.append(",");
                }
                builder.append(entity.getUlog_rid());
            }
        }
        // No marked item means no request, only a prompt.
        if (TextUtils.isEmpty(builder)) {
            ToastUtils.show("请选择需要删除的影片");
            return;
        }
        RetrofitManager.getInstance().create(HttpService.class)
                .deleteCollect(builder.toString())
                .compose(ProgressTransformer.<SimpleEntity>applyProgressBar(this))
                .compose(new HttpTransformer<SimpleEntity>(this))
                .subscribe(new HttpObserver<SimpleEntity>(this) {
                    @Override
                    public void onSuccess(Root<SimpleEntity> root) {
                        ToastUtils.show("删除成功");
                        // Reloading resets to page 1 and resets the delete label;
                        // clickRightText(null) then flips edit mode and updates the card and title
                        // text.
                        MyCollectActivity.this.loadData();
                        tvDelete.setText("删除");
                        MyCollectActivity.this.clickRightText(null);
                    }
                });

    }

}
