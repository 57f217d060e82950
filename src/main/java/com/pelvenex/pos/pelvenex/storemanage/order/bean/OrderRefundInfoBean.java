/*
 * Holds the refund request for one order: the buyer, the time, an int refund amount, the reason, a
 * remark and images. user_id and shop_id are ints here, while the order beans carry user_id as a
 * String.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class OrderRefundInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int user_id;
        public int shop_id;
        public String order_user_name;
        public String order_user_phone;
        public String order_user_avatar;
        public String order_refund_ctime;
        public int refund_price;
        public String refund_reason;
        public String refund_remark;
        public String order_code;
        /**
         * refund_images stays null until assigned, so a request without images needs a null check.
         */
        public List<String> refund_images;
    }
}
