/*
 * Parses the stored task list again on every call and caches no copy, so each result reflects what
 * SPUtils holds at that moment. getTaskGroups sorts tasks into one group per movie id, and
 * isDownloaded scans for a finished task matching an episode.
 */
package download.manager.core.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.leibown.base.utils.SPUtils;
import com.torrino.zhuanzhuan.download.DownloadTask;
import com.torrino.zhuanzhuan.entity.EpisodesEntity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the download tasks, kept as a JSON array under "download_tasks" in SPUtils.
 */
public class DownloadHelper {
    private static final DownloadHelper INSTANCE = new DownloadHelper();

    public static DownloadHelper getInstance() {
        return INSTANCE;
    }

    private List<DownloadTask> getTasks() {
        String json = SPUtils.getInstance().getString("download_tasks");
        if (TextUtils.isEmpty(json)) {
            // With no stored tasks the result is an empty, mutable list, so callers can loop over
            // it without a null check.
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<List<DownloadTask>>() {
        }.getType());
    }

    /**
     * The tasks grouped by movie, groups in the order their movies first appear.
     */
    public List<List<DownloadTask>> getTaskGroups() {
        // LinkedHashMap keeps first-seen order: tasks for movies 7, 3, 7 give the group [7, 7]
        // first, then [3].
        Map<Integer, List<DownloadTask>> groups = new LinkedHashMap<>();
        for (DownloadTask task : getTasks()) {
            List<DownloadTask> group = groups.get(task.getMovieId());
            if (group == null) {
                group = new ArrayList<>();
                groups.put(task.getMovieId(), group);
            }
            group.add(task);
        }
        return new ArrayList<>(groups.values());
    }

    public boolean isDownloaded(EpisodesEntity episode) {
        for (DownloadTask task : getTasks()) {
            // Status -1 is the state that DownloadTaskActivity labels 已完成. Both the episode id and
            // the video id must match the task.
            if (task.getJuId() == episode.getJu_id() && task.getMovieId() == episode.getVod_id()
                    && task.getDownloadStatus() == -1) {
                return true;
            }
        }
        return false;
    }
}
