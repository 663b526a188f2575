package com.torrino.zhuanzhuan.entity;

/**
 * UserManager reads token and user_id from this class's JSON.
 */
public class UserInfoEntity {
    private int user_id;
    private String user_name, token;
    private int vip;
    private long vip_end_time;

    public boolean isVip() {
        return vip == 1;
    }
}
