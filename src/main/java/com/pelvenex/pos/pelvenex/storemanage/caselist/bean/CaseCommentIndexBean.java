/*
 * Holds one page of case comments as a list of comment records plus a pagination block, on top of
 * whatever BaseBean carries. Each record is flat: details of the commenting user, the replying
 * account and the replying shop account sit in prefixed fields (user_info_, reply_account_create_,
 * reply_account_shop_account_) instead of nested objects, so reading a reply needs no null check
 * on an intermediate object.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class CaseCommentIndexBean extends BaseBean {

    public PaginationBean pagination;
    public List<DataBean> data;

    /**
     * current_page and page_size are strings while every other figure here is an int, so parse
     * them before any paging arithmetic such as comparing current_page with last_page.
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
     * One comment on a case, linked by cases_id and shop_id; comment_img is a list of image
     * strings, and the reply_ fields plus reply_status and reply_info_reply describe the answer to
     * it.
     */
    public static class DataBean {

        public String _id;
        public int cases_comment_id;
        public int cases_id;
        public int shop_id;
        public int user_info_user_id;
        public String user_info_user_name;
        public String user_info_user_img;
        public String user_info_user_phone;
        public String content;
        public List<String> comment_img;
        public int excellent;
        public int reply_account_create_id;
        public String reply_account_create_name;
        public String reply_account_create_img;
        public String reply_account_create_melevel_name;
        public String reply_account_create_phone;
        public int reply_account_shop_account_id;
        public String reply_account_shop_account_name;
        public String reply_account_shop_account_img;
        public String reply_account_shop_account_phone;
        public String reply_info_reply;
        public int reply_status;
        public String create_time;
        public int status;
        public int freeze;
    }
}
