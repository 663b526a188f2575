/*
 * Binds video cards with a rounded cover, title and remark text. Tapping a card opens PlayActivity
 * for that video id and then passes the click to the stored listener.
 */
package com.torrino.zhuanzhuan.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.utils.glide.GlideUtils;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.ui.activity.PlayActivity;

public class MovieItemAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public OnItemClickListener listener;

    public MovieItemAdapter() {
        super(R.layout.item_movie_r);
    }

    /**
     * Keeps the listener in this class's field without calling the base setter, so the listener is
     * invoked only from the row click set in convert.
     */
    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final VideoEntity item) {
        GlideUtils.showImageViewToRound(mContext, R.drawable.ic_place_horizontal, item.getVod_pic(),
                helper.getView(R.id.ivCover), 3);
        helper.setText(R.id.tvMovieTitle, item.getVod_name());
        helper.setText(R.id.tvRemark, item.getVod_remarks());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play screen opens on every tap, whether or not a listener is set, and before
                // the listener runs.
                PlayActivity.start(v.getContext(), item.getVod_id());
                if (listener != null) {
                    listener.onItemClick(MovieItemAdapter.this, v, helper.getAdapterPosition());
                }
            }
        });
    }
}
