/*
 * Has the same fields, nesting and Serializable types as OrderIndexBean, but is a distinct class.
 * An instance of one can't stand in for the other, and an edit to one does not carry over, so the
 * two layouts drift apart unless they are changed together.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderIndexBean2 extends BaseBean {
    public PaginationBean pagination;
    public List<DataBean> data;

    /**
     * Paging values are Strings just as in OrderIndexBean, so next_page and total need parsing
     * before they can be used in paging arithmetic.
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
        public boolean refunding;

        /**
         * goods_list stays null until it is assigned, so an order without goods lines must be
         * handled before iterating.
         */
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
             * The four camelCase fields start as "" and are independent of the snake_case price
             * and count fields above them. They stay empty until assigned.
             */
            public String orderTotalPrice = "";
            public String orderSalePrice = "";
            public String orderOnlinePrice = "";
            public String orderGoodsNum = "";
        }
    }
}
