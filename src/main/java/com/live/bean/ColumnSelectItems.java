package com.live.bean;

import java.util.List;

/**
 * 一个选项栏目和它的可选值. The screens pick the target list by id.
 */
public class ColumnSelectItems {
    private int id; // 选项栏目 id, e.g. 1 学历 2 收入 in the activity sign-up lists
    private List<SearchRange> list;

    public int getId() {
        return id;
    }

    public List<SearchRange> getList() {
        return list;
    }
}
