/*
 * Holds a single purchase record under data rather than a page. It has the same fields as
 * PurchaseIndexBean's entries except purchase_created_at, with its goods lines nested inside.
 */
package com.pelvenex.pos.pelvenex.storemanage.purchase.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class PurchaseInfoBean extends BaseBean {

    /**
     * Stays null until assigned, so callers must check it before reading the record.
     */
    public DataBean data;

    public static class DataBean {

        public int purchase_id;
        public int shop_id;
        public int shop_user_id;
        public int purchase_status;
        public String purchase_status_name;
        public String purchase_remark;
        public int purchase_pay_price;
        public int purchase_price;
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
         * Wildcard element type, so entries come out as Object with no shape fixed here.
         */
        public List<?> purchase_price_detail;
        public List<GoodsListBean> goods_list;

        /**
         * Same fields as PurchaseIndexBean's GoodsListBean but a separate type, so moving a line
         * between the two means copying it field by field.
         */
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
