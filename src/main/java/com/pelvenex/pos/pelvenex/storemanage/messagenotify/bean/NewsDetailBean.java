/*
 * Wraps a single news item: its title, content, status, times, type, link settings and picture
 * list. The item sits under one data object, not in a list.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class NewsDetailBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public int news_id;
        public String title;
        public String content;
        public int status;
        public String revise_time;
        public String create_time;
        public String _id;
        public int type;
        public String link_url;
        public int link_type;
        public int business_on;
        public int pos_on;
        public String type_str;
        /**
         * pic is null until assigned, so a news item with no pictures needs a null check before
         * its images are shown.
         */
        public List<String> pic;
    }
}
