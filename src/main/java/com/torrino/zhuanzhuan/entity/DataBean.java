/*
 * The video summary inside a CollectEntity. HistoryActivity hands id to PlayActivity as vod_id and
 * loads pic with GlideUtils.
 */
package com.torrino.zhuanzhuan.entity;

public class DataBean {
    private int id;
    private String name, pic, vod_remarks;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }
}
