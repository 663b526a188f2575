/*
 * Lists the download tasks of one movie, chosen by the movie_id extra that start puts in the
 * Intent. loadData reads the stored task groups from DownloadHelper and hands the group whose
 * first task has that id to the adapter. The same group also supplies the screen title. Each row
 * shows the episode name, a state label and a progress bar.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.download.DownloadTask;

import download.manager.core.helper.DownloadHelper;

import java.util.List;

/**
 * One movie's download tasks: episode, state and progress.
 */
public class DownloadTaskActivity extends BaseActivity {
    public BaseQuickAdapter<DownloadTask, BaseViewHolder> baseQuickAdapter;

    /**
     * Stores movieId under movie_id, the key loadData reads back.
     */
    public static void start(Context context, int movieId) {
        context.startActivity(new Intent(context, DownloadTaskActivity.class).putExtra("movie_id", movieId));
    }

    @Override
    public int getResId() {
        return R.layout.activity_download_task;
    }

    @Override
    public void initViews() {
        setTitle("缓存详情");
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<DownloadTask, BaseViewHolder>(R.layout.item_download_task) {
            @Override
            public void convert(BaseViewHolder helper, DownloadTask item) {
                // The status picks the label: any value of 1 or more gives 缓存中, 0 gives 暂停中, -1
                // gives 已完成, -2 gives 缓存异常, and anything else, such as -3, gives an empty label.
                // The progress is scaled by 100 and truncated, so 0.456 shows as 45 on the bar.
                int state = item.getDownloadStatus();
                helper.setText(R.id.tv_name, item.getJuName());
                // The same words as DownloadActivity's group label.
                helper.setText(R.id.tv_state, state >= 1 ? "缓存中" : state == 0 ? "暂停中"
                        : state == -1 ? "已完成" : state == -2 ? "缓存异常" : "");
                ((ProgressBar) helper.getView(R.id.progress_bar)).setProgress((int) (item.getCurrentProgress() * 100));
            }
        };
        rvList.setAdapter(baseQuickAdapter);
    }

    @Override
    public void loadData() {
        // Falls back to 0 when the extra is absent, which then matches only tasks whose movie id
        // is 0.
        int movieId = getIntent().getIntExtra("movie_id", 0);
        for (List<DownloadTask> group : DownloadHelper.getInstance().getTaskGroups()) {
            // Groups are matched by their first task, because getTaskGroups puts one movie in each
            // group. Empty groups are skipped so get(0) cannot fail. If no group matches, the list
            // stays empty and the title stays 缓存详情.
            if (!group.isEmpty() && group.get(0).getMovieId() == movieId) {
                setTitle(group.get(0).getMovieName());
                baseQuickAdapter.setNewData(group);
            }
        }
    }
}
