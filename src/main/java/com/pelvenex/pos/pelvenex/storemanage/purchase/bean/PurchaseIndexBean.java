/*
 * Holds one page of purchase records as plain public fields: a pagination block, then a list of
 * purchases, each with its own list of goods lines. There are no methods or constructors, so every
 * field keeps Java's default of 0, null or false until something assigns it. Any reader therefore
 * has to null-check pagination, data and each goods_list before walking them.
 */
package com.pelvenex.pos.pelvenex.storemanage.purchase.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class PurchaseIndexBean extends BaseBean {

    /**
     * Every counter here is an int, so an unassigned page number or total reads as 0 and can't be
     * told apart from a real zero.
     */
    public PaginationBean pagination;
    public List<DataBean> data;

    public static class PaginationBean {

        public int total;
        public int current_page;
        public int first_page;
        public int last_page;
        public int to;
        public int from;
        public int current_offset;
        public int next_page;
        public int prev_page;
        public int page_size;
    }

    public static class DataBean {

        /**
         * Each GoodsListBean carries its own purchase_id, and nothing here checks that it matches
         * this one.
         */
        public int purchase_id;
        public int shop_id;
        public int shop_user_id;
        public int purchase_status;
        public String purchase_status_name;
        public String purchase_remark;
        public int purchase_pay_price;
        public int purchase_price;
        public String purchase_created_at;
        public String purchase_ctime;
        public String purchase_utime;
        public String purchase_confirm_time;
        public String purchase_finish_time;
        public String purchase_cancel_time;
        public String shop_user_name;
        public String shop_user_phone;
        public String shop_name;
        public String shop_address;
        public String shop_location;
        public String city_code;
        public int business_id;
        public String purchase_dis_remark;
        /**
         * Declared with a wildcard element type, so entries can only be read as Object and their
         * shape isn't fixed here.
         */
        public List<?> purchase_price_detail;
        public List<GoodsListBean> goods_list;

        public static class GoodsListBean {

            public int purchase_goods_id;
            public int purchase_id;
            public String goods_name;
            public String goods_barcode;
            public String purchase_goods_remark;
            public int goods_num;
            public int goods_cost_price;
            public int goods_price;
            public int goods_total_price;
            public int goods_original_price;
            public int goods_sale_price;
            public int goods_type;
            public String goods_img;
            public String sku_code;
            public String purchase_goods_ctime;
            public List<String> sku_type;
        }
    }
}
