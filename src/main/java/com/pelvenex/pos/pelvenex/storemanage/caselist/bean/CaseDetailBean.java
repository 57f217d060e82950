/*
 * Describes one case in full, with the case's ids, counters and status on the outer data object
 * and each part of the case in a nested object. The seven content sections all have the same
 * shape, a content string and a pic_list of strings, yet each is its own class, so a field added
 * to one is not added to the others. The same data appears flattened with prefixed names in
 * CaseIndexBean, where create_user.shop_name becomes create_user_shop_name.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

/**
 * 案例详情
 */
public class CaseDetailBean extends BaseBean {

    /**
     * Single case record; its nested objects are null wherever nothing has assigned them, so check
     * each before reading its fields.
     */
    public DataBean data;

    public static class DataBean {
        public String _id;
        public int cases_id;
        public int category_id;
        public String category_name;
        public CreateUserBean create_user;
        public UserInfoBean user_info;
        public ProductIntroduceBean product_introduce;
        public ExpertAnalysisBean expert_analysis;
        public ExpertSuggestBean expert_suggest;
        public DataContrastBean data_contrast;
        public OperateProcessBean operate_process;
        public OperateRecordBean operate_record;
        public ExpertReviewBean expert_review;
        /**
         * Plain int counters for views, comments and the excellent mark; they start at zero, not
         * null, so zero cannot be told apart from an absent value.
         */
        public int page_view;
        public int comment_num;
        public int excellent;
        public int status;
        public String create_time;
        public ReviewInfoBean review_info;
        public int review_status;
        /**
         * report is a list of strings, while service_id_list and goods_id_list carry Integer ids.
         */
        public List<String> report;
        public List<Integer> service_id_list;
        public List<Integer> goods_id_list;

        /**
         * Identifies who created the case: the shop, its city, the creating shop account with its
         * level number and level name, and a second person's name, phone and image under the
         * shop_dz_ prefix.
         */
        public static class CreateUserBean {
            public String shop_name;
            public int shop_id;
            public String city_name;
            public int shop_account_id;
            public String shop_account_img;
            public int shop_account_melevel;
            public String shop_account_melevel_name;
            public String shop_account_name;
            public String shop_account_phone;
            public String shop_dz_phone;
            public String shop_dz_img;
            public String shop_dz_name;
        }

        /**
         * Subject of the case; height and weight are ints while birth is a string, and pic_before
         * and pic_after are single image strings, not lists.
         */
        public static class UserInfoBean {
            public String user_name;
            public String user_phone;
            public String user_birth;
            public int user_height;
            public String user_job;
            public int user_weight;
            public String skin;
            public String diagnosis;
            public String pic_before;
            public String pic_after;
        }

        /**
         * The seven section classes from here down are identical in shape; keep them in step when
         * changing one.
         */
        public static class ProductIntroduceBean {
            public String content;
            public List<String> pic_list;
        }

        public static class ExpertAnalysisBean {
            public String content;
            public List<String> pic_list;
        }

        public static class ExpertSuggestBean {
            public String content;
            public List<String> pic_list;
        }

        public static class DataContrastBean {
            public String content;
            public List<String> pic_list;
        }

        public static class OperateProcessBean {
            public String content;
            public List<String> pic_list;
        }

        public static class OperateRecordBean {
            public String content;
            public List<String> pic_list;
        }

        public static class ExpertReviewBean {
            public String content;
            public List<String> pic_list;
        }

        /**
         * Outcome of reviewing the case, with the reviewer's id and name; review_status on the
         * outer object is a separate int.
         */
        public static class ReviewInfoBean {
            public String result;
            public String review_time;
            public int user_id;
            public String user_name;
        }
    }
}
