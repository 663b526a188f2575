/*
 * One video as the server describes it. PlayActivity reads it for its header, and MovieItemAdapter
 * lists it on the home and category tabs. Every descriptive field is a String, vod_year included,
 * so nothing here parses or compares numbers.
 */
package com.torrino.zhuanzhuan.entity;

public class VideoEntity {
    private int vod_id;
    private String vod_name, vod_pic, vod_remarks, vod_blurb, vod_class, vod_area, vod_year;

    public int getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public String getVod_class() {
        return vod_class;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_year() {
        return vod_year;
    }
}
