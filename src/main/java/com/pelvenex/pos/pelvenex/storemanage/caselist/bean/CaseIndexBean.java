/*
 * Holds one page of cases for a list view, as flat records plus a pagination block. Each record
 * repeats the content of CaseDetailBean with every nested field flattened into a prefixed name, so
 * a case row can be shown without walking nested objects. Each section keeps only its content
 * string and its picture list, split into two fields, for example product_introduce_content and
 * product_introduce_pic_list.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class CaseIndexBean extends BaseBean {

    public PaginationBean pagination;
    public List<DataBean> data;

    /**
     * Same fields and types as the pagination block in CaseCommentIndexBean but a separate class,
     * so a change there does not reach here.
     */
    public static class PaginationBean {
        public int current_offset;
        public String current_page;
        public int first_page;
        public int from;
        public int last_page;
        public int next_page;
        public String page_size;
        public int prev_page;
        public int to;
        public int total;
    }

    /**
     * One case row; the create_user_, user_info_ and review_info_ prefixes match the nested
     * objects create_user, user_info and review_info of CaseDetailBean.
     */
    public static class DataBean {

        public String _id;
        public int cases_id;
        public int category_id;
        public String category_name;
        public String create_user_shop_name;
        public int create_user_shop_id;
        public String create_user_city_name;
        public int create_user_shop_account_id;
        public String create_user_shop_account_img;
        public int create_user_shop_account_melevel;
        public String create_user_shop_account_melevel_name;
        public String create_user_shop_account_name;
        public String create_user_shop_account_phone;
        public String create_user_shop_dz_phone;
        public String create_user_shop_dz_img;
        public String create_user_shop_dz_name;
        public String user_info_user_name;
        public String user_info_user_phone;
        public String user_info_user_birth;
        public int user_info_user_height;
        public String user_info_user_job;
        public int user_info_user_weight;
        public String user_info_skin;
        public String user_info_diagnosis;
        public String user_info_pic_before;
        public String user_info_pic_after;
        /**
         * Section texts, one per section, pairing by prefix with the picture lists further down.
         */
        public String product_introduce_content;
        public String expert_analysis_content;
        public String expert_suggest_content;
        public String data_contrast_content;
        public String operate_process_content;
        public String operate_record_content;
        public String expert_review_content;
        public int page_view;
        public int comment_num;
        public int excellent;
        public int status;
        public String create_time;
        public String review_info_result;
        public String review_info_review_time;
        public int review_info_user_id;
        public String review_info_user_name;
        public int review_status;
        public List<String> report;
        /**
         * Picture lists for the same seven sections, in the same order as the content fields
         * above.
         */
        public List<String> product_introduce_pic_list;
        public List<String> expert_analysis_pic_list;
        public List<String> expert_suggest_pic_list;
        public List<String> data_contrast_pic_list;
        public List<String> operate_process_pic_list;
        public List<String> operate_record_pic_list;
        public List<String> expert_review_pic_list;
        /**
         * Integer ids, unlike the string lists used when creating a case.
         */
        public List<Integer> service_id_list;
        public List<Integer> goods_id_list;
    }
}
