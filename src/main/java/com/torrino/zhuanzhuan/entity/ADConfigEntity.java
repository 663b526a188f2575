package com.torrino.zhuanzhuan.entity;

/**
 * Ad slot ids and their switches (1 = on), for full screen, flow, insert, open and reward ads.
 */
public class ADConfigEntity {
    private String full_pos_id, flow_pos_id, insert_pos_id, open_pos_id, exc_pos_id;
    private int full_switch, flow_switch, insert_switch, open_switch, exc_switch;

    public String getFull_pos_id() {
        return full_pos_id;
    }

    public String getFlow_pos_id() {
        return flow_pos_id;
    }

    public String getInsert_pos_id() {
        return insert_pos_id;
    }

    public String getOpen_pos_id() {
        return open_pos_id;
    }

    public String getExc_pos_id() {
        return exc_pos_id;
    }

    public int getFull_switch() {
        return full_switch;
    }

    public int getFlow_switch() {
        return flow_switch;
    }

    public int getInsert_switch() {
        return insert_switch;
    }

    public int getOpen_switch() {
        return open_switch;
    }

    public int getExc_switch() {
        return exc_switch;
    }
}
