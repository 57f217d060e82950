/*
 * Describes one goods item with its category, media, prices, counters, tags and SKU list, all
 * under a single data object. SerializedName annotations map JSON keys that are not legal Java
 * identifiers onto valid field names, so those keys still bind.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.google.gson.annotations.SerializedName;
import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class GoodsFictitiousServiceDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int category_id;
        public String category_name;
        public String good_video;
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
        public TagGroupArrBean tag_group_arr;
        public int beautydiary;
        public int complaint;
        /**
         * The incoming key is case, which is a Java keyword. The annotation binds it to caseX, and
         * dropping the annotation would leave this value unread.
         */
        @SerializedName("case")
        public int caseX;
        /**
         * The wildcard List fields take whatever element type the parser builds for untyped JSON.
         * Under Gson those elements are maps, lists, strings or Double numbers, so consumers must
         * cast at run time.
         */
        public List<?> good_friends;
        public List<String> good_img_arr;
        public List<String> explain_img_arr;
        public List<?> show_img_arr;
        public List<SkuListBean> sku_list;
        public List<?> sku_type_arr;
        public List<?> tag_yl_id_list;
        public List<String> tag_id_arr;
        public List<?> tag_yl_list;
        public List<String> tag_name_arr;
        public int view;
        public String _id;

        public static class TagGroupArrBean {
            /**
             * Only the object under the key 91 is captured. Tag groups under any other key have no
             * field here, and Gson ignores keys that have no matching field.
             */
            @SerializedName("91")
            public Group91Bean group91;

            public static class Group91Bean {
                public int tag_group_id;
                public String tag_group_name;
                public TagNameListBean tag_name_list;

                public static class TagNameListBean {
                    /**
                     * Within group 91, only the tag whose key is 328 is read into name328. Tags
                     * under other keys are dropped in the same way.
                     */
                    @SerializedName("328")
                    public String name328;
                }
            }
        }

        /**
         * Each SKU carries its own price, sale price and stock. Unlike the SKU types in
         * GoodsGetShopGoodsListBean, it has no price_pos or price_total.
         */
        public static class SkuListBean {
            public String sku;
            public int sku_id;
            public int price_sale;
            public String ico_small__url;
            public int price;
            public int stock;
            public String ico_small;
            public String sku_code;
            public String sku_str;
            public List<?> sku_type_arr;
        }
    }
}
