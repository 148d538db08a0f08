/*
 * Holds a VIP package list together with the current user's VIP flag and end_vip value, and
 * userIsVip reads that flag.
 */
package com.live.bean;

import java.util.List;

public class VipPackageResponse {

    private int is_vip;
    private String end_vip;
    private List<VipPackage> data;

    /**
     * True only when is_vip equals 1; the default 0 reads as non-VIP.
     */
    public boolean userIsVip() {
        return is_vip == 1;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getEnd_vip() {
        return end_vip;
    }

    public void setEnd_vip(String end_vip) {
        this.end_vip = end_vip;
    }

    public List<VipPackage> getData() {
        return data;
    }

    public void setData(List<VipPackage> data) {
        this.data = data;
    }
}
