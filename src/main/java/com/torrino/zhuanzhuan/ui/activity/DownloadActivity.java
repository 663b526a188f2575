/*
 * Lists cached video downloads grouped by movie: each adapter item is one movie's list of
 * DownloadTask taken from DownloadHelper's task groups. A row shows the first task's cover and
 * name, a status label and count from getDesc, and a progress bar set from the average task
 * progress. loadData fills the list at once, then re-reads the groups every 500 ms through
 * HttpTransformer and switches between the empty and content views. Tapping a row opens
 * DownloadTaskActivity for that group's movie id.
 */
package com.torrino.zhuanzhuan.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leibown.base.BaseActivity;
import com.leibown.base.http.HttpTransformer;
import com.leibown.base.utils.glide.GlideUtils;
import com.torrino.zhuanzhuan.R;
import com.torrino.zhuanzhuan.download.DownloadTask;

import download.manager.core.helper.DownloadHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DownloadActivity extends BaseActivity {
    @BindView(R.id.rv_list)   public RecyclerView rvList;
    /**
     * Each item is one movie's task group. Cover, name and movie id are read from its first task
     * only.
     */
    public BaseQuickAdapter<List<DownloadTask>,BaseViewHolder> baseQuickAdapter;

    @Override
    public void initViews() {
        setTitle("缓存管理");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new BaseQuickAdapter<List<DownloadTask>, BaseViewHolder>(R.layout.download_item_movies_layout) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, List<DownloadTask> item) {
                // An empty group returns here, before get(0) would throw.
                if (item.isEmpty()) return;
                DownloadTask downloadTask = item.get(0);
                GlideUtils.showImageViewToRound(DownloadActivity.this, 0, downloadTask.getMoviesCover(), helper.getView(R.id.iv_movie_icon), 5);
                helper.setText(R.id.tv_movies_name, downloadTask.getMovieName());
                // desc holds the label, the summary text and the average progress as a string, in
                // that order.
                String[] desc = getDesc(item);
                helper.setText(R.id.tv_current_number,desc[1]);
                helper.setText(R.id.tv_download_state,desc[0]);
                ProgressBar horizontalProgressBar = helper.getView(R.id.progress_bar);
                // The average is multiplied by 100 and truncated, so 0.425 becomes 42.
                horizontalProgressBar.setProgress((int) (Double.parseDouble(desc[2]) * 100));
                // Rows are recycled, so the accent colour is reset on every bind. Without the
                // reset, a row reused after showing a failed group would stay red.
                helper.setTextColor(R.id.tv_download_state,ContextCompat.getColor(DownloadActivity.this,R.color.colorAccent));
                // Only state -2 produces this label.
                if (TextUtils.equals("缓存异常",desc[0])){
                    helper.setTextColor(R.id.tv_download_state, Color.parseColor("#D85A50"));//红色
                }
            }
        };
        rvList.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<DownloadTask> item = (List<DownloadTask>) adapter.getItem(position);
                // Guards against a missing item and an empty group, since neither has a movie id
                // to open.
                if (null == item ||item.isEmpty()) return;
                int movieId = item.get(0).getMovieId();
                DownloadTaskActivity.start(DownloadActivity.this, movieId);
            }
        });
    }

    /**
     * Summarises one group as {label, summary, average progress}. The group state is the highest
     * download status among its tasks, size counts the tasks at that status, and progress is the
     * plain mean. Example: statuses 0, 1, 1 with progress 0.2, 0.5, 0.8 give state 1 and size 2,
     * label "缓存中", summary "正在缓存  2个视频" and average 0.5.
     */
    private String[] getDesc(List<DownloadTask> downloadTasks) {
        // Starts below the statuses -2 to 1 tested later, so a first task with any of them sets
        // state, with size 1.
        int state = -100;//默认状态
        int size = 0;
        double currentProgress = 0;//缓存进度总和
        for (DownloadTask tasks : downloadTasks) {
            int downloadStatus = tasks.getDownloadStatus();
            // A higher status restarts the count at 1 and an equal one adds to it. A lower one
            // only adds to the progress sum.
            if (downloadStatus > state) {
                state = downloadStatus;
                size = 1;
            } else if (downloadStatus == state) {
                size = size + 1;
            }
            currentProgress = currentProgress + tasks.getCurrentProgress();
        }
        StringBuilder sb = new StringBuilder();
        String label = "";
        // Because state is the maximum, any running task makes the group show as caching, and the
        // group shows failed only when every task is at -2.
        if (state >= 1) {
            sb.append("正在缓存");
            label = "缓存中";
        } else if (state == 0) {
            sb.append("暂停缓存");
            label = "暂停中";
        } else if (state == -1) {
            sb.append("缓存完成");
            label = "已完成";
        } else if (state == -2) {
            sb.append("缓存失败");
            label = "缓存异常";
        }
        // If state matches no branch, label stays empty and the summary holds only the spaces and
        // the count.
        sb.append("  ").append(size).append("个视频");
        // An empty list would give 0.0 / 0 = NaN here, but convert returns before calling this
        // with one.
        return new String[]{label, sb.toString(), String.valueOf(currentProgress / downloadTasks.size())};
    }

    @Override
    public void loadData() {
        // Fills the list right away, before the first 500 ms tick. The empty view is only chosen
        // from the first tick on.
        baseQuickAdapter.setNewData(DownloadHelper.getInstance().getTaskGroups());
        // Polls instead of listening: every 500 ms the groups are read again and the whole list is
        // replaced, which refreshes status and progress. map runs on the thread interval emits on,
        // so getTaskGroups is called off the main thread.
        Observable.interval(500, TimeUnit.MILLISECONDS).map(new Function<Long, List<List<DownloadTask>>>() {
            @Override
            public List<List<DownloadTask>> apply(Long aLong) throws Exception {
                return DownloadHelper.getInstance().getTaskGroups();
            }
        }).compose(new HttpTransformer<List<List<DownloadTask>>>(this)).subscribe(new Consumer<List<List<DownloadTask>>>() {
            @Override
            public void accept(List<List<DownloadTask>> lists) throws Exception {
                baseQuickAdapter.setNewData(lists);
                if (lists.isEmpty()) showEmpty();
                else showContent();
            }
        });
    }

    @Override
    public int getResId() {
        return R.layout.download_activity_layout;
    }
}
