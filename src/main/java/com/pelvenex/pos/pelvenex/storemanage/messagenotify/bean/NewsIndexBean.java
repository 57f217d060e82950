/*
 * Holds one page of news items: an all-int pagination block plus a list of entries. The entries
 * share most fields with NewsDetailBean.DataBean, but they drop revise_time and link_url and add
 * user_on and send_to_id.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class NewsIndexBean extends BaseBean {

    public PaginationBean pagination;

    public List<DataBean> data;

    /**
     * Every paging value is an int, so neighbouring pages and item ranges can be compared and
     * computed without parsing, unlike the String paging in the order beans.
     */
    public static class PaginationBean {
        public int current_page;
        public int current_offset;
        public int page_size;
        public int first_page;
        public int next_page;
        public int prev_page;
        public int last_page;
        public int from;
        public int to;
        public int total;
    }

    public static class DataBean {
        public int news_id;
        public String title;
        public String content;
        public int status;
        public String create_time;
        public String _id;
        public int type;
        public int link_type;
        public int business_on;
        public int pos_on;
        public int user_on;
        public int send_to_id;
        public String type_str;
        /**
         * pic stays null until set, so a list row without pictures must tolerate a missing list.
         */
        public List<String> pic;
    }
}
