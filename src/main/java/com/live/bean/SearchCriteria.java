/*
 * Holds eleven private strings with no accessors, so its own code never reads or writes them.
 */
package com.live.bean;

/**
 * Describe : 搜索
 */
public class SearchCriteria {

    private String car;
    private String education;
    private String addres;
    private String salary;
    private String age;
    private String house;
    private String height;
    private String star;
    private String user_id;
    private String match;
    private String lev;

}
