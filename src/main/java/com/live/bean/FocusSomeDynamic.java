/*
 * Carries one public ReleaseTypeEnum field, typeEnum, null until assigned.
 */
package com.live.bean;

/**
 * 某个动态
 */
public class FocusSomeDynamic {

    public ReleaseTypeEnum typeEnum;
}
