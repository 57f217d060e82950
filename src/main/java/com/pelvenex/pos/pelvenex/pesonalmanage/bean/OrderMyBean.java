/*
 * Carries one page of orders grouped by date: each DataBeanX pairs a date string with the orders
 * under it, and each order lists its goods. Every scalar field, prices and all pagination counters
 * included, is a String. Sums, comparisons or sorting therefore need parsing first.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class OrderMyBean extends BaseBean {

    public PaginationBean pagination;
    public List<DataBeanX> data;

    /**
     * Unlike the int pagination in MyCustomerBean and StatsMyDistributionBean, every counter here
     * is a String.
     */
    public static class PaginationBean {

        public String current_offset;
        public String current_page;
        public String first_page;
        public String from;
        public String last_page;
        public String next_page;
        public String page_size;
        public String prev_page;
        public String to;
        public String total;
    }

    /**
     * Groups orders under one date value; the nesting runs from date group, to order, to goods
     * line.
     */
    public static class DataBeanX {

        public String date;
        public List<DataBean> data;

        public static class DataBean {

            public String order_code;
            public String order_ctime;
            public String order_online_price;
            public String order_sale_price;
            public String order_status_name;
            public String order_user_avatar;
            public String order_user_name;
            public String order_user_phone;
            public String user_id;
            public String time;
            public List<GoodsListBean> goods_list;

            /**
             * Holds one goods line of an order. sku_type is a list of strings rather than a single
             * value.
             */
            public static class GoodsListBean {

                public String goods_img;
                public String goods_name;
                public String goods_num;
                public String goods_price;
                public String goods_sale_price;
                public String goods_total_price;
                public String sku_code;
                public List<String> sku_type;
            }
        }
    }
}
