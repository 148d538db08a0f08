/*
 * Maps two payment constants to integer codes: WECHAT is 1 and ALIPAY is 2.
 */
package com.live.bean;

public enum PayTypeEnum {
    ALIPAY(2),
    WECHAT(1);

    private int type;

    PayTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Unlike the other code lookups in this package, an unknown code such as 0 returns null, so
     * callers must check the result.
     */
    public static PayTypeEnum getPayTypeEnum(int type) {
        for (PayTypeEnum pte : values()) {
            if (type == pte.type) {
                return pte;
            }
        }
        return null;
    }
}
