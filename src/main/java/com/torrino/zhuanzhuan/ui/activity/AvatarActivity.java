/*
 * Shows six avatar drawables in a three-column grid, each cropped to a circle. A tap stores the
 * tapped position under the "avatar" key with SPUtils and closes the screen.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.utils.SPUtils;
import com.leibown.base.utils.glide.GlideUtils;
import com.torrino.zhuanzhuan.R;

import java.util.Arrays;

/**
 * 头像选择
 */

public class AvatarActivity extends BaseActivity {
    /**
     * Assigned by AvatarActivity_ViewBinding, and set back to null when that binding is unbound.
     */
    @BindView(R.id.rv_list)   public RecyclerView rvList;

    @Override
    public void initViews() {
        setTitle("头像选择");
        // Three columns, so the six avatars fill two rows.
        rvList.setLayoutManager(new GridLayoutManager(this,3));
        BaseQuickAdapter<Integer, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_avatar_layout) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, Integer item) {
                // item is a drawable resource id rather than a URL, and is drawn cropped to a
                // circle into iv_head.
                GlideUtils.showImageViewToCircle(AvatarActivity.this, 0, item, helper.getView(R.id.iv_head));
            }
        };
        // The avatars' order is the position stored under "avatar".
        baseQuickAdapter.setNewData(Arrays.asList(R.drawable.avatar_1, R.drawable.avatar_2,
                R.drawable.avatar_3, R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6));
        rvList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the index 0 to 5, not the resource id, so tapping the third avatar stores
                // 2.
                SPUtils.getInstance().put("avatar",position);
                finish();
            }
        });
    }

    /**
     * Nothing to fetch: the avatar list is fixed and is built in initViews.
     */
    @Override
    public void loadData() {
    }

    @Override
    public int getResId() {
        return R.layout.activity_reset_avatar;
    }
}
