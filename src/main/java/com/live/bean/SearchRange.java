/*
 * Pairs an int option code with its display text. The no-arg constructor leaves key 0 and value
 * null until the setters fill them, which suits objects built field by field.
 */
package com.live.bean;

/**
 * 一个选项: 代码和显示文字
 */
public class SearchRange {
    private int key; // 选项的代码
    private String value; // 选项的显示文字

    public SearchRange() {
    }

    public SearchRange(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
