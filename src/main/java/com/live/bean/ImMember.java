package com.live.bean;

/**
 * 群成员. Only named as the element type of ApiInterface.groupMemberList; no caller reads a
 * field of it.
 */
public class ImMember {
}
