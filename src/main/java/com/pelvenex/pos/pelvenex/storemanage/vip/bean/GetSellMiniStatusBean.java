/*
 * Holds one page of per-shop sales figures in which every value, paging included, is a String.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class GetSellMiniStatusBean extends BaseBean {

    public PaginationBean pagination;
    public List<DataBean> data;

    public static class PaginationBean {

        /**
         * Unlike the int paging in the purchase and withdrawal beans, these are Strings. Callers
         * must parse them, and an absent value is null rather than 0.
         */
        public String total;
        public String page_size;
        public String current_offset;
        public String last_page;
        public String first_page;
        public String from;
        public String to;
        public String next_page;
        public String prev_page;
        public String current_page;
    }

    public static class DataBean {

        public String shop_id;
        public String shop_name;
        public String shop_account_name;
        public String shop_account_img;
        /**
         * Numeric-looking Strings compare as text, so "10" sorts before "9"; parse them before
         * ordering or summing.
         */
        public String pay_num;
        public String finish_num;
        public String user_pay_user_num;
        public String sort;
        public String create_date;
    }
}
