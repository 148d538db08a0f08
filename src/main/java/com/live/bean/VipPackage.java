/*
 * Holds one VIP package from the server: id, name, intro and price text. The checked flag is
 * changed through setChecked to mark the package chosen in the list.
 */
package com.live.bean;

/**
 * 会员套餐
 */
public class VipPackage {
    private String id;
    private String name;
    private String intro;
    private String money; // 价格(元)
    private boolean checked; // 列表中是否选中, kept on the client only

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getMoney() {
        return money;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
