package com.live.bean;

import java.util.List;

/**
 * 分页数据. Pages count from 1. The current page comes as now_page and as curr_page: some screens
 * read one, some the other, and some mix both (ChooseSchoolFragment, ChooseReferrerFragment), so
 * the server sends the same value in both.
 */
public class ResponsePage<T> {
    private List<T> data;
    private int all_page; // 总页数
    private int now_page; // 当前页
    private int curr_page; // 当前页, same value as now_page
    private int view_sex_tag; // 附近动态的性别筛选, SexEnum 的 sex 值
    private String identify_num; // 同城已认证人数
    private int is_identify; // 当前用户是否真人认证 1:是 0:否

    public List<T> getData() {
        return data;
    }

    public int getAll_page() {
        return all_page;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getCurr_page() {
        return curr_page;
    }

    public int getViewSexTag() {
        return view_sex_tag;
    }

    public String getIdentify_num() {
        return identify_num;
    }

    /**
     * True on page 1, read from curr_page.
     */
    public boolean curPageIsFirst() {
        return curr_page == 1;
    }

    /**
     * True on page 1, read from now_page.
     */
    public boolean nowPageIsFirst() {
        return now_page == 1;
    }

    public boolean userIsIdentify() {
        return is_identify == 1;
    }
}
