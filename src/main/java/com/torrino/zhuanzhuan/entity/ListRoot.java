/*
 * Generic wrapper for server replies whose data carries a list.
 */
package com.torrino.zhuanzhuan.entity;

import java.util.List;

public class ListRoot<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
