/*
 * One news category, an id and a name. The setters let an entry be built locally and not only read
 * from the server.
 */
package com.live.bean;

/**
 * 资讯分类
 */
public class ArticleCategory {
    private int id; // 0 is the local "全部资讯" entry
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
