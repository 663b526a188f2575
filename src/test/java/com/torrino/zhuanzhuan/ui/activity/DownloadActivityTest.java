/*
 * Seeds the download_tasks preference with JSON task lists. It checks that DownloadActivity shows
 * one row per movie with its state, count, progress and colour, and that a tap opens
 * DownloadTaskActivity with that movie's tasks. It then expects the empty view once the list is
 * cleared, and no reload after destroy. A second test binds MovieCountAdapter rows by hand to
 * check the per-episode flag.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.leibown.base.utils.SPUtils;
import com.torrino.zhuanzhuan.AppTestBase;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.ui.adapter.MovieCountAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class DownloadActivityTest extends AppTestBase {
    static void tasks(String json) {
        SPUtils.getInstance().put("download_tasks", json);
    }

    static int color(View row) {
        return ((TextView) row.findViewById(R.id.tv_download_state)).getCurrentTextColor();
    }

    @Test
    public void groupsTasksByMovieAndOpensOne() {
        // Movie 3 has three tasks, two of them with downloadStatus 1, hence a count of 2. The
        // expected progress of 50 matches both the first task's 0.5 and the mean of 0.5, 0.25 and
        // 0.75. Movie 5's single task has status -2.
        tasks("[{movieId:3,movieName:A,juName:e,downloadStatus:1,currentProgress:0.5},{movieId:3,currentProgress:0.25},"
                + "{movieId:3,downloadStatus:1,currentProgress:0.75},{movieId:5,movieName:B,downloadStatus:-2}]");
        ActivityController<DownloadActivity> c = Robolectric.buildActivity(DownloadActivity.class).setup();
        RecyclerView rv = c.get().rvList;
        waitFor(() -> rv.getChildCount() == 2);
        View a = rv.getChildAt(0), b = rv.getChildAt(1);
        assertEquals(List.of("A", "正在缓存  2个视频", "缓存中"), texts(a));
        assertEquals(50, ((ProgressBar) a.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(List.of("B", "缓存失败  1个视频", "缓存异常"), texts(b));
        // The -2 row uses its own colour, distinct from the in-progress row.
        assertEquals(Color.parseColor("#D85A50"), color(b));
        assertNotEquals(color(b), color(a));
        click(a);
        Intent i = nextStarted();
        assertEquals(DownloadTaskActivity.class.getName(), i.getComponent().getClassName());
        DownloadTaskActivity t = start(DownloadTaskActivity.class, i);
        assertEquals(3, t.baseQuickAdapter.getItemCount());
        assertEquals("e", t.baseQuickAdapter.getItem(0).getJuName());

        // The empty view must appear while the screen stays open, so the activity has to notice
        // the preference change.
        tasks("[]");
        View empty = c.get().findViewById(R.id.base_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        c.destroy();
        tasks("[{movieId:3}]");
        // About 700 ms of real time with the looper running gives any pending reload a chance to
        // run; after destroy the list must stay empty.
        long end = System.currentTimeMillis() + 700;
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, c.get().baseQuickAdapter.getItemCount());
    }

    @Test
    public void episodeWithFinishedTaskIsFlagged() {
        // Only ju_id 6 has a -1 task under movie 5. ju_id 5's task has status 1, and ju_id 7's -1
        // task belongs to movie 6, so the flags read 010.
        tasks("[{movieId:5,juId:6,downloadStatus:-1},{movieId:5,juId:5,downloadStatus:1},{movieId:6,juId:7,downloadStatus:-1}]");
        List<EpisodesEntity> eps = List.of(new Gson().fromJson("[{ju_id:5,vod_id:5},{ju_id:6,vod_id:5},{ju_id:7,vod_id:5}]", EpisodesEntity[].class));
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(null));
        for (boolean show : new boolean[]{true, false}) {
            // With the second argument false no flag shows, which gives 000.
            MovieCountAdapter ad = new MovieCountAdapter(true, show);
            ad.setNewData(eps);
            String s = "";
            for (int p = 0; p < 3; p++) {
                // Holders are created and bound without layout, so each flag's visibility is read
                // straight from the bound view.
                BaseViewHolder h = ad.onCreateViewHolder(rv, 0);
                ad.onBindViewHolder(h, p);
                s += h.getView(R.id.ivFlag).getVisibility() == View.VISIBLE ? 1 : 0;
            }
            assertEquals(show ? "010" : "000", s);
        }
    }
}
