/*
 * Holds one ethnicity option, an id and a name. Both have setters, so the client can build entries
 * such as the default one itself.
 */
package com.live.bean;

/**
 * 民族
 */
public class National {
    private int id; // -1 is the local default entry
    private String nation;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }
}
