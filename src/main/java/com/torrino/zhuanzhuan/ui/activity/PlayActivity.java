/*
 * Loads one video's details, its episodes and the first comments in three independent requests,
 * all keyed by the vod_id extra read in initViews. The callbacks may finish in any order, and each
 * touches only its own views or adapter. When the episode list arrives, its first entry becomes
 * the current one.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpObserver;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.http.RetrofitManager;
import com.leibown.base.http.Root;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.entity.CommentEntity;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;
import com.torrino.zhuanzhuan.entity.ListRoot;
import com.torrino.zhuanzhuan.entity.VideoEntity;
import com.torrino.zhuanzhuan.http.HttpService;
import com.torrino.zhuanzhuan.ui.adapter.CommentsAdapter;
import com.torrino.zhuanzhuan.ui.adapter.MovieCountAdapter;

import java.util.List;

/**
 * A video's details, episodes and comments. The player engine (a device renderer) is not part of
 * this app's code: choosing an episode only marks it as the current one.
 */
public class PlayActivity extends BaseActivity {
    public int vodId;
    public MovieCountAdapter countAdapter;
    public CommentsAdapter commentsAdapter;

    public static void start(Context context, int vodId) {
        Intent intent = new Intent(context, PlayActivity.class).putExtra("vod_id", vodId);
        // A context that is not an Activity, such as the application, has no task to launch into,
        // so FLAG_ACTIVITY_NEW_TASK is added. When called from an Activity, the player joins the
        // caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getResId() {
        return R.layout.activity_play;
    }

    @Override
    public void initViews() {
        // Set here because loadData uses vodId for all three requests; a missing extra gives 0.
        vodId = getIntent().getIntExtra("vod_id", 0);
        RecyclerView rvEpisodes = findViewById(R.id.rv_episodes);
        rvEpisodes.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        countAdapter = new MovieCountAdapter(true);
        countAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                countAdapter.setCurrentItem(countAdapter.getItem(position));
            }
        });
        rvEpisodes.setAdapter(countAdapter);
        RecyclerView rvComments = findViewById(R.id.rv_comments);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new CommentsAdapter(false);
        rvComments.setAdapter(commentsAdapter);
    }

    @Override
    public void loadData() {
        // One service instance is shared by the three calls below.
        HttpService httpService = RetrofitManager.getInstance().create(HttpService.class);
        httpService.getMoviesDetails(vodId)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<VideoEntity>(this) {
                    @Override
                    public void onSuccess(Root<VideoEntity> root) {
                        VideoEntity video = root.getData();
                        ((TextView) findViewById(R.id.tv_name)).setText(video.getVod_name());
                        ((TextView) findViewById(R.id.tv_remarks)).setText(video.getVod_remarks());
                        ((TextView) findViewById(R.id.tv_blurb)).setText(video.getVod_blurb());
                    }
                });
        // Only page 1 is requested, capped at 100 episodes, with an empty string as the last
        // argument.
        httpService.getMoviesPlayersEpisodes(1, 100, vodId, "")
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<ListRoot<EpisodesEntity>>(this) {
                    @Override
                    public void onSuccess(Root<ListRoot<EpisodesEntity>> root) {
                        List<EpisodesEntity> list = root.getData().getList();
                        countAdapter.setNewData(list);
                        // Guarded so that an empty list leaves no current episode instead of
                        // failing on get(0).
                        if (!list.isEmpty()) {
                            countAdapter.setCurrentItem(list.get(0));
                        }
                    }
                });
        // Only the first 20 comments are requested; this screen does no paging.
        httpService.getCommentList(1, 20, vodId)
                .compose(new HttpTransformer<>(this))
                .subscribe(new HttpObserver<List<CommentEntity>>(this) {
                    @Override
                    public void onSuccess(Root<List<CommentEntity>> root) {
                        commentsAdapter.setNewData(root.getData());
                    }
                });
    }
}
