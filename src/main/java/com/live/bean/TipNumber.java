package com.live.bean;

/**
 * 好友申请提醒数. No caller reads a field of it yet.
 */
public class TipNumber {
}
