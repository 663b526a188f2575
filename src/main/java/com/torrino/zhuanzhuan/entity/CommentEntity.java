/*
 * One comment from the server: ids, author, text, time and the zan flag, with its replies nested
 * in sub. The two transient fields are filled in on the device and tie a reply back to its
 * top-level comment.
 */
package com.torrino.zhuanzhuan.entity;

import java.util.ArrayList;
import java.util.List;

public class CommentEntity {
    private int comment_id, comment_rid, user_id;
    private String comment_name, comment_content;
    /**
     * Seconds since the epoch.
     */
    private long comment_time;
    private boolean zan;
    /**
     * Created empty at construction, so code that iterates a comment built without replies needs
     * no null check.
     */
    private List<CommentEntity> sub = new ArrayList<>();
    /**
     * Set on the device only: the top-level comment of a reply, and whether all replies show.
     */
    private transient CommentEntity parent;
    private transient boolean showAll;

    public int getComment_id() {
        return comment_id;
    }

    public int getComment_rid() {
        return comment_rid;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getComment_name() {
        return comment_name;
    }

    public String getComment_content() {
        return comment_content;
    }

    public long getComment_time() {
        return comment_time;
    }

    public boolean isZan() {
        return zan;
    }

    public List<CommentEntity> getSub() {
        return sub;
    }

    public CommentEntity getParent() {
        return parent;
    }

    public void setParent(CommentEntity parent) {
        this.parent = parent;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
