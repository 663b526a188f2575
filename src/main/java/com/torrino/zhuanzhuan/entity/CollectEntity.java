/*
 * One row of a list such as HistoryActivity's: a record id and the video's DataBean, plus the
 * edit-mode check flag.
 */
package com.torrino.zhuanzhuan.entity;

public class CollectEntity {
    private int ulog_rid;
    private DataBean data;
    /**
     * The edit mode's selection; kept on the device only.
     */
    private transient boolean checked;

    public int getUlog_rid() {
        return ulog_rid;
    }

    public DataBean getData() {
        return data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
