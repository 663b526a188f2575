/*
 * A numeric type id and its name. It is Serializable so FilmStoreFragment.newInstance can put it
 * in a Bundle.
 */
package com.torrino.zhuanzhuan.entity;

import java.io.Serializable;

public class ChannelEntity implements Serializable {
    private int type_id;
    private String type_name;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }
}
