package com.live.bean;

/**
 * No codes are attached, so ordinal() follows declaration order, and reordering the constants
 * changes it.
 */
public enum GoodOrAttentionEnum {
    GOOD,       // 喜欢
    ATTENTION   // 关注
}
