package com.live.bean;

/**
 * 订单
 */
public class Order {
    private int id;
    private String out_trade_no; // 订单号
    private String goods; // 商品名
    private String price; // 金额(元)
    private long order_time; // 下单时间, a unix timestamp in seconds or milliseconds
    private long vip_time; // 会员时长, 0 for goods that are not VIP

    public int getId() {
        return id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getGoods() {
        return goods;
    }

    public String getPrice() {
        return price;
    }

    public long getOrder_time() {
        return order_time;
    }

    public long getVip_time() {
        return vip_time;
    }
}
