/*
 * Binds a ranked video list showing the cover, title, 1-based rank with a badge background, blurb,
 * remarks, categories, area and year.
 */
package com.torrino.zhuanzhuan.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.utils.glide.GlideUtils;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.VideoEntity;

public class VideoItemAdapter extends BaseQuickAdapter<VideoEntity, BaseViewHolder> {

    public VideoItemAdapter() {
        super(R.layout.item_index_movie);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VideoEntity item) {
        GlideUtils.showImageViewToRound(mContext, R.drawable.ic_place_horizontal, item.getVod_pic(),
                helper.getView(R.id.ivCover), 3);
        helper.setText(R.id.tvMovieTitle, item.getVod_name());
        // The rank is the adapter position plus one, e.g. position 0 shows 1.
        helper.setText(R.id.tvIndex, String.valueOf(helper.getAdapterPosition() + 1));

        // Positions 0 to 2 each get their own badge background, and every later position shares
        // the fourth. Setting it on every bind also resets recycled views.
        if (helper.getAdapterPosition() == 0) {
            helper.setBackgroundRes(R.id.tvIndex, R.drawable.ic_index_movie_bg_1);
        } else if (helper.getAdapterPosition() == 1) {
            helper.setBackgroundRes(R.id.tvIndex, R.drawable.ic_index_movie_bg_2);
        } else if (helper.getAdapterPosition() == 2) {
            helper.setBackgroundRes(R.id.tvIndex, R.drawable.ic_index_movie_bg_3);
        } else {
            helper.setBackgroundRes(R.id.tvIndex, R.drawable.ic_index_movie_bg_4);
        }

        helper.setText(R.id.tvActor, item.getVod_blurb());
        helper.setText(R.id.tvState, item.getVod_remarks());
        // The comma-separated category string is shown space-separated, e.g. a,b becomes a b; a
        // null category would throw here.
        helper.setText(R.id.tvCategory, item.getVod_class().replace(",", " "));
        helper.setText(R.id.tvCountry, item.getVod_area());
        helper.setText(R.id.tvYear, item.getVod_year());

    }
}
