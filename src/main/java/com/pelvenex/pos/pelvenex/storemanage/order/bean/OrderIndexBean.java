/*
 * Holds one page of orders with their goods lines. The paging values and every order figure,
 * counts included, are Strings, so any arithmetic or comparison needs a parse. All the types are
 * Serializable, so one order and its goods can be passed as a whole.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderIndexBean extends BaseBean {
    public PaginationBean pagination;
    public List<DataBean> data;

    /**
     * Because every paging value is a String, next_page and last_page can't be compared as numbers
     * until they are parsed, and a non-numeric value will make that parse fail.
     */
    public static class PaginationBean implements Serializable {
        public String current_page;
        public String current_offset;
        public String page_size;
        public String first_page;
        public String last_page;
        public String next_page;
        public String prev_page;
        public String from;
        public String to;
        public String total;
    }

    public static class DataBean implements Serializable {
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
        public String order_offline_price;
        public String order_reduce_price;
        public String order_ctime;
        public String order_type;
        public String order_service_user_remark;
        public String order_status_all;
        public String order_status_name;
        public String order_remark;
        public String order_reserve_time;
        public String order_dis_type;
        /**
         * refunding is the only non-String scalar in an order, and it reads false unless the
         * payload sets it.
         */
        public boolean refunding;

        public List<GoodsListBean> goods_list;

        public static class GoodsListBean implements Serializable {
            public String goods_price;
            public String goods_sale_price;
            public String goods_total_price;
            public String goods_num;
            public String sku_code;
            public String goods_name;
            public String goods_img;
            public List<String> sku_type;

            /**
             * These camelCase fields start as empty strings and share no key with the snake_case
             * fields. They stay "" unless some code assigns them, so a reader never gets null from
             * them.
             */
            public String orderTotalPrice = "";
            public String orderSalePrice = "";
            public String orderOnlinePrice = "";
            public String orderGoodsNum = "";
        }
    }
}
