/*
 * Holds one page of complaint records as a pagination block and a list of complaint entries, and
 * each entry nests the goods it involves. None of the types has methods, and callers read and fill
 * the public fields directly, so no call order applies. Shop, user, handler, comment, order and
 * account details are not nested objects; they are flattened into fields of DataBean whose names
 * carry a prefix.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class ComplaintIndexBean extends BaseBean {

    public PaginationBean pagination;

    public List<DataBean> data;

    /**
     * The paging fields mix types. current_page and page_size are Strings while the offsets,
     * neighbouring pages and totals are ints, so page arithmetic needs a parse first. In
     * MessageNewOrderBean and NewsIndexBean these same fields are all ints.
     */
    public static class PaginationBean {
        public String current_page;
        public int current_offset;
        public String page_size;
        public int first_page;
        public int next_page;
        public int prev_page;
        public int last_page;
        public int from;
        public int to;
        public int total;
    }

    /**
     * Each prefix such as shop_info_, user_info_, handle_account_, comment_, order_info_ or
     * account_info_ groups the fields of one party or record. A new field from the same group
     * belongs under the same prefix.
     */
    public static class DataBean {
        public String _id;
        public String complaint_cate;
        public String complaint_cause;
        public String shop_info_shop_account_name;
        public String shop_info_shop_account_phone;
        public int shop_info_shop_account_id;
        public String shop_info_shop_account_img;
        public String shop_info_shop_name;
        public String shop_info_shop_logo;
        public int shop_info_shop_id;
        public String shop_info_business_name;
        public int shop_info_business_id;
        public String shop_info_shop_phone;
        public String user_info_user_phone;
        public String user_info_user_img;
        public String user_info_user_name;
        public int user_info_user_id;
        public int status;
        public String create_time;
        public String handle_result;
        public String handle_handle_time;
        public String handle_account_shop_name;
        public String handle_account_shop_account_name;
        public String handle_account_shop_account_phone;
        public int handle_account_shop_account_id;
        public String handle_account_shop_account_img;
        public String handle_account_address_string;
        public int handle_account_shop_account_level;
        public int handle_account_shop_account_mechanic;
        public String handle_account_shop_account_melevel_str;
        public int handle_account_shop_account_melevel;
        public int handle_status;
        public String comment_comment_time;
        public int comment_solve_level;
        public int comment_satisfaction_level;
        public String comment_advise;
        public int comment_status;
        public String order_num;
        public int order_info_order_type;
        public String order_info_order_user_phone;
        /**
         * Every order_info_order_*_price amount is an int here, while the order beans store prices
         * as Strings, so copying between them needs a conversion.
         */
        public int order_info_order_sale_price;
        public int order_info_order_online_price;
        public int order_info_order_original_price;
        public int order_info_order_activity_price;
        public int order_info_order_coupon_price;
        public int order_info_order_reduce_price;
        public String order_info_order_pay_time;
        public int order_info_order_total_price;
        public int good_type;
        public String account_info_shop_account_name;
        public String account_info_shop_account_phone;
        public int account_info_shop_account_id;
        public String account_info_shop_account_img;
        public int account_info_shop_account_number;
        public int account_info_shop_account_melevel;
        public int score;
        public int handle_account_shop_account_number;
        /**
         * List fields have no initializer, so they stay null until a value is assigned. Callers
         * should check them before iterating.
         */
        public List<String> complaint_pic;

        public List<Integer> good_id;
        public List<GoodsInfoBean> goods_info;

        public static class GoodsInfoBean {
            /**
             * good_name and good_ico start as empty strings when the object is built through its
             * default constructor. A reader that finds no value then gets "" instead of null,
             * unlike the other String fields in this class.
             */
            public String good_name = "";
            public String good_ico = "";
            public int price_sale;
            public int price_total;
            public String sku_code;
            public int good_snap_id;
            public int good_id;
            public String goods_img;
        }
    }

}
