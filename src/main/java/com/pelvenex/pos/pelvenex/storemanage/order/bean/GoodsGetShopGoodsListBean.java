/*
 * Holds the list of goods belonging to a shop, and each goods item carries its SKUs, related
 * goods, share entries and editable SKU option groups. Every nested type implements Serializable,
 * so a whole DataBean can go through Java serialization. The annotation on caseX maps the JSON key
 * case, which is a Java keyword.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.google.gson.annotations.SerializedName;
import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsGetShopGoodsListBean extends BaseBean {

    public List<DataBean> data;

    /**
     * Java serialization succeeds only if every value reachable from this object is serializable.
     * That covers the runtime List implementations and whatever tag_group_arr and cate_id_arr
     * hold, because their declared type is just Object.
     */
    public static class DataBean implements Serializable {
        public int category_id;
        public String category_name;
        public String good_video;
        public List<String> good_img_arr;
        public String good_video_pic;
        public int good_type;
        public int good_id;
        public int status;
        public String good_ctime;
        public String unit;
        public String good_ico;
        public int sort;
        public int is_use;
        public String country;
        public int comment_good;
        public String good_name;
        public String good_explain;
        public String good_notes;
        public String good_utime;
        public int good_snap_id;
        public int price_old_high;
        public int comment_score;
        public int comment;
        public String share_card;
        public int price_old_low;
        public int sell;
        public int price_high;
        public String poster_img;
        public int price_low;
        /**
         * tag_group_arr and cate_id_arr are typed as Object, so their shape depends on the
         * payload; Gson fills such fields with a map, a list or a primitive wrapper. Casts must
         * match whichever form arrives.
         */
        public Object tag_group_arr;
        public int beautydiary;
        public int complaint;
        @SerializedName("case")
        public int caseX;
        public Object cate_id_arr;
        public List<String> explain_img_arr;
        public List<GoodFriendsBean> good_friends;
        public List<String> show_img_arr;
        public List<SkuListBeanX> sku_list;
        public List<String> sku_type_arr;
        public List<String> tag_yl_id_list;
        public List<String> tag_group_id_arr;
        /**
         * tag_id_arr holds Integers here but Strings in GoodsFictitiousServiceDetailBean. Code
         * that moves tag ids between the two types needs a conversion.
         */
        public List<Integer> tag_id_arr;
        public List<String> tag_yl_list;
        public List<?> tag_name_arr;
        public List<ShareListBean> share_list;
        /**
         * Each entry pairs an option name with its list of allowed values, such as one name with
         * several value strings.
         */
        public List<SkuTypeArrModifyBean> sku_type_arr_modify;
        public List<Integer> goods_shops;
        public int view;
        public String _id;
        /**
         * isChecked is false until set and has no snake_case counterpart among the other fields.
         * New instances therefore start unselected.
         */
        public boolean isChecked;

        public static class ShareListBean implements Serializable {
            public String type_name;
            public String img_url;
        }

        public static class SkuTypeArrModifyBean implements Serializable {
            public String name;
            public List<String> value;
        }
        /**
         * SkuListBeanX carries price_pos and price_total on top of the sale price and stock. It is
         * a separate type from the SkuListBean nested in GoodFriendsBean.
         */
        public static class SkuListBeanX implements Serializable {
            public String ico_small;
            public String sku_str;
            public int stock;
            public String sku_code;
            public int price_sale;
            public int sku_id;
            public String sku;
            public int price;
            public int price_pos;
            public int price_total;
            public List<String> sku_type_arr;
        }

        public static class GoodFriendsBean implements Serializable {
            public int good_id;
            public String good_name;
            public int price_low;
            public String good_ico;
            public int price_high;
            public List<Integer> sku_id;
            public List<SkuListBean> sku_list;

            /**
             * This SKU type adds price_cost to the fields of SkuListBeanX. The two are not
             * interchangeable, so code that handles both must copy fields one by one.
             */
            public static class SkuListBean implements Serializable{
                public String ico_small;
                public String sku_str;
                public int stock;
                public String sku_code;
                public int price;
                public int price_cost;
                public int price_sale;
                public int sku_id;
                public String sku;
                public int price_pos;
                public int price_total;
                public List<String> sku_type_arr;
            }
        }
    }
}
