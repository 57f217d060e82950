/*
 * Gives the full detail of one order: buyer, amounts, the mechanic who served it, payment data,
 * goods lines and a breakdown of reductions. It adds order_coupon_price, payment and profit fields
 * to the shape of the order-list entries, and none of its types is Serializable, unlike
 * OrderIndexBean.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class OrderInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String order_code;
        public String user_id;
        public String order_user_name;
        public String order_user_address;
        public String order_user_phone;
        public String order_user_avatar;
        public String order_goods_num;
        public String order_total_price;
        public String order_sale_price;
        public String order_online_price;
        public String order_coupon_price;
        public String order_reduce_price;
        public String order_ctime;
        public String order_dis_type;
        public String order_type;
        public String order_service_mechanic_name;
        /**
         * The mechanic id is an int while user_id and the amounts are Strings, so code that mixes
         * ids from this bean needs a conversion.
         */
        public int order_service_mechanic_id;
        public String order_pay_time;
        public String order_remark;
        public String order_reserve_time;
        public String order_service_user_remark;
        public String order_status_all;
        public String order_status_name;
        public boolean refunding;
        public int pay_plat;
        public String pay_code;
        public String seller_profit;
        public String order_offline_price;

        public List<GoodsListBean> goods_list;

        /**
         * Each reduction entry has a type, a title, an icon and its own reduce_price string, apart
         * from the order-level order_reduce_price. The list stays null until assigned.
         */
        public List<OrderReduceDetailBean> order_reduce_detail;

        public static class GoodsListBean {
            public String goods_name;
            public String goods_img;
            public String sku_code;
            public String goods_price;
            public String goods_total_price;
            public String goods_sale_price;
            public String goods_num;
            /**
             * goods_cost_price appears only in this goods line type; the list beans have no cost
             * price.
             */
            public String goods_cost_price;
            public List<String> sku_type;
        }

        public static class OrderReduceDetailBean {
            public int type;
            public String title;
            public String reduce_price;
            public String icon;
        }
    }
}
