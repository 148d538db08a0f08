package com.live.bean;

/**
 * 手机通讯录联系人. mobile and displayName come from the phone; status and info come from the
 * server's match by mobile, so a contact it did not match keeps status 0.
 */
public class PhoneContact {
    private String mobile; // 号码, spaces removed
    private String displayName; // 通讯录中的名字
    /**
     * 名字的拼音, first letter upper-cased, for sorting and the index bar
     */
    private String letters;
    private boolean showFirstChar; // 是否在这一项上显示字母分组
    private int status; // 0:不是平台用户 1:平台用户, 还不是好友 2:已是好友
    private UserInfo info; // 匹配到的平台用户, null when the number is not registered

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isShowFirstChar() {
        return showFirstChar;
    }

    public void setShowFirstChar(boolean showFirstChar) {
        this.showFirstChar = showFirstChar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserInfo getInfo() {
        return info;
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }

    public boolean canInvitation() {
        return status == 0;
    }

    public boolean canAddFriend() {
        return status == 1;
    }

    public boolean isMineFriend() {
        return status == 2;
    }
}
