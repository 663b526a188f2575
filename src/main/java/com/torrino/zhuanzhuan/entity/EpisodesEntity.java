/*
 * One episode: its own ju_id, the vod_id of its video and juName. DownloadHelper.isDownloaded
 * matches tasks on both ids.
 */
package com.torrino.zhuanzhuan.entity;

public class EpisodesEntity {
    private int ju_id, vod_id;
    private String juName;

    public int getJu_id() {
        return ju_id;
    }

    public int getVod_id() {
        return vod_id;
    }

    public String getJuName() {
        return juName;
    }
}
