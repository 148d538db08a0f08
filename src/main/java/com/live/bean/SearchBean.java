package com.live.bean;

/**
 * 一个可选项(地区、行业、职业、学校、民族...). The picking screen posts it back with its own
 * TAG as type.
 */
public class SearchBean {
    private String id;
    private String name;
    private String type; // 选择来源, the TAG of the screen that picked it

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
