/*
 * Lists the coupons for an order. Every field is a String, including the amounts, the discount and
 * the time bounds. A numeric rule such as a full_price threshold or a reduce_price amount must be
 * parsed before any comparison, and each entry is Serializable so it can be passed whole.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderCouponListBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String coupon_img;
        public String coupon_title;
        public String coupon_code;
        public String coupon_desc;
        public String coupon_type_name;
        public String goods_id;
        public String category_id;
        public String coupon_start_time;
        public String coupon_end_time;
        public String coupon_channel_limit;
        public String coupon_rule_type;
        public String reduce_price;
        public String coupon_expire_name;
        public String coupon_user_code;
        public String coupon_view_type;
        public String coupon_range_type;
        public String discount;
        public String full_price;
    }
}
