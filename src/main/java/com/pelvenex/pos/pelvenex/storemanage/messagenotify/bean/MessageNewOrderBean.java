/*
 * Carries one page of new-order notifications with a pagination block whose fields are all ints.
 * Each entry holds the message text, order code, creation time, an image and a read flag.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class MessageNewOrderBean extends BaseBean {

    public PaginationBean pagination;
    public List<DataBean> data;

    public static class PaginationBean {
        public int current_page;
        public int current_offset;
        public int page_size;
        public int first_page;
        public int prev_page;
        public int next_page;
        public int last_page;
        public int from;
        public int to;
        public int total;
    }

    public static class DataBean {
        public String content;
        public String order_code;
        public String created_at;
        public String goods_img;
        /**
         * Like any boolean field, hasRead is false until something sets it, so a fresh entry
         * counts as unread.
         */
        public boolean hasRead;
    }
}
