/*
 * Lists coupons, each with its code, text, image, pricing rule, limits and expiry. Pricing is
 * split across a full and reduce price pair held as strings and a discount held as an int, chosen
 * between by coupon_rule_type.
 */
package com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class CouponIndexBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String coupon_code;
        public String coupon_title;
        public String coupon_type_name;
        public String coupon_img;
        public String coupon_desc;
        public String full_price;
        public String reduce_price;
        /**
         * An int, unlike full_price and reduce_price, so the two kinds of pricing need different
         * handling.
         */
        public int discount;
        public int coupon_rule_type;
        public int coupon_channel_limit;
        public int category_id;
        public int goods_id;
        /**
         * Expiry is spread over three fields: this nested object with coupon_expire_day as a
         * string, plus coupon_expire_type and coupon_expire_name below.
         */
        public CouponExpireBean coupon_expire;
        public int coupon_expire_type;
        public String coupon_expire_name;
        public int coupon_range_type;
        public String coupon_view_type;
        public String shop_coupon_code;

        public static class CouponExpireBean {
            public String coupon_expire_day;
        }
    }
}
