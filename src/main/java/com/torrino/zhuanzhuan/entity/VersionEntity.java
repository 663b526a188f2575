/*
 * An update notice: version string, notes, download link and is_force_update, which is kept as an
 * int flag rather than a boolean.
 */
package com.torrino.zhuanzhuan.entity;

public class VersionEntity {
    private String ver_num, content, down_url;
    private int is_force_update;

    public String getVer_num() {
        return ver_num;
    }

    public String getContent() {
        return content;
    }

    public String getDown_url() {
        return down_url;
    }

    public int getIs_force_update() {
        return is_force_update;
    }
}
