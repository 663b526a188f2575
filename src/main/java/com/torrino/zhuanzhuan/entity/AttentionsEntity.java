package com.torrino.zhuanzhuan.entity;

public class AttentionsEntity {
    private String title, content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
