/*
 * Binds episode entries, highlighting the one whose ju_id matches the current item with gold text
 * and a play icon. In download mode it also flags episodes that DownloadHelper reports as
 * downloaded. The item layout is widened when the list is not horizontal.
 */
package com.torrino.zhuanzhuan.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.utils.DisplayUtil;
import com.leibown.base.utils.glide.GlideUtils;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;

import download.manager.core.helper.DownloadHelper;

public class MovieCountAdapter extends BaseQuickAdapter<EpisodesEntity, BaseViewHolder> {

    public boolean isHorizontal;
    public EpisodesEntity currentItem;
    public boolean isShowDownload;

    public MovieCountAdapter(boolean isHorizontal) {
        this(isHorizontal, false);
    }

    /**
     * Redraws every row so both the previous and the new current episode change their highlight.
     */
    public void setCurrentItem(EpisodesEntity currentItem) {
        this.currentItem = currentItem;
        notifyDataSetChanged();
    }

    public MovieCountAdapter(boolean isHorizontal, boolean isShowDownload) {
        super(R.layout.item_count_layout);
        this.isHorizontal = isHorizontal;
        this.isShowDownload = isShowDownload;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, EpisodesEntity item) {
        // Vertical lists stretch each item to full width with a 10dp top gap.
        if (!isHorizontal) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.topMargin = DisplayUtil.dip2px(helper.itemView.getContext(), 10);
            helper.itemView.requestLayout();
        }

        // Stays -1 when currentItem is null, since the call throws and is caught, so no episode is
        // highlighted unless an id equals -1.
        int currentId = -1;

        try {
            currentId = currentItem.getJu_id();
        } catch (Exception e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tvCount, item.getJuName());
        helper.setTextColor(R.id.tvCount, currentId == item.getJu_id() ? Color.parseColor("#FFC549") : Color.WHITE);
        ImageView playIcon = helper.getView(R.id.ivPlayIcon);
        GlideUtils.showImageView(playIcon.getContext(), 0,
                R.drawable.mpw_audio_center_play_state, playIcon);
        playIcon.setVisibility(currentId == item.getJu_id() ? View.VISIBLE : View.GONE);
        // Needs both download mode and a downloaded episode; otherwise the flag is hidden.
        helper.setVisible(R.id.ivFlag, isShowDownload && DownloadHelper.getInstance().isDownloaded(item));
    }
}
