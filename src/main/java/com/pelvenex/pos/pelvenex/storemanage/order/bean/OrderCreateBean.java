/*
 * Returns the result of creating an order: its code, the amount to pay as an int, a QR address and
 * a payment status string.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;

public class OrderCreateBean extends BaseBean {

    public DataBean data;

    public static class DataBean implements Serializable {
        public String order_code;
        public int order_pay_price;
        public String qr_url;
        public String pay_status;
    }
}
