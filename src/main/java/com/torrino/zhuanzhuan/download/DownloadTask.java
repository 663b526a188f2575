package com.torrino.zhuanzhuan.download;

/**
 * One episode's download, stored by DownloadHelper.
 */
public class DownloadTask {
    private int movieId;
    private String movieName, moviesCover;
    private int juId;
    private String juName;
    /**
     * 1 and above downloading, 0 paused, -1 done, -2 failed.
     */
    private int downloadStatus;
    /**
     * From 0 to 1.
     */
    private double currentProgress;

    public int getMovieId() {
        return movieId;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getMoviesCover() {
        return moviesCover;
    }

    public int getJuId() {
        return juId;
    }

    public String getJuName() {
        return juName;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public double getCurrentProgress() {
        return currentProgress;
    }
}
