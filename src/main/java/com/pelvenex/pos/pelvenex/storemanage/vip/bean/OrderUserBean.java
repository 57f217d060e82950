/*
 * Holds one user's info, their order list and their coupon list under data, and every scalar value
 * is a String except the refunding flag. The user, order, coupon and goods types implement
 * Serializable but DataBean does not. Those records can therefore go through Java serialization
 * one at a time, while the whole DataBean cannot.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderUserBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * All three fields stay null until assigned, so readers must check each one.
         */
        public UserInfoBean user_info;
        public List<OrderListBean> order_list;
        public List<CouponListBean> coupon_list;

        /**
         * Discount and price thresholds are Strings, so parse them before comparing or summing,
         * since text comparison puts "100" before "20".
         */
        public static class CouponListBean implements Serializable {

            public String coupon_code;
            public String discount;
            public String full_price;
            public String reduce_price;
            public String category_id;
            public String coupon_end_time;
            public String coupon_rule_type;
            public String coupon_expire_name;
            public String coupon_channel_limit;
            public String goods_id;
            public String coupon_range_type;
            public String coupon_goods_type;
            public String coupon_img;
            public String coupon_type_name;
            public String coupon_title;
            public String coupon_start_time;
            public String coupon_desc;
            public String coupon_view_type;
            public String coupon_user_code;
        }

        public static class UserInfoBean implements Serializable {

            public String user_id;
            public String phone;
            public String real_name;
            public String avatar;
        }

        /**
         * Serializing an order also serializes goods_list, which succeeds only if the list
         * implementation assigned to it is itself Serializable.
         */
        public static class OrderListBean implements Serializable {

            public String order_total_price;
            public String order_sale_price;
            public String order_status_all;
            public String order_dis_type;
            public String order_remark;
            public String order_status_name;
            public String order_reserve_time;
            public String order_ctime;
            public String order_type;
            public String order_code;
            public String order_reduce_price;
            public String order_user_name;
            public String order_user_phone;
            public String order_user_address;
            public String order_user_avatar;
            public String order_goods_num;
            public String order_offline_price;
            public String order_online_price;
            public String user_id;
            public String order_service_user_remark;
            /**
             * The only boolean in these records; it defaults to false.
             */
            public boolean refunding;
            public List<GoodsListBean> goods_list;

            /**
             * Pairs such as goods_num and orderGoodsNum, or goods_sale_price and orderSalePrice,
             * are separate fields, and nothing here keeps them in step.
             */
            public static class GoodsListBean implements Serializable {

                public String goods_name;
                public String goods_price;
                public String goods_total_price;
                public String goods_sale_price;
                public String goods_num;
                public String sku_code;
                public String goods_img;
                public String orderGoodsNum;
                public String orderOnlinePrice;
                public String orderSalePrice;
                public String orderTotalPrice;
                public List<String> sku_type;
            }
        }
    }
}
