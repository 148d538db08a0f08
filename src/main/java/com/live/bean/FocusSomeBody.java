package com.live.bean;

/**
 * 某个人的动态
 */
public class FocusSomeBody {
}
