/*
 * Carries one page of a customer list: a pagination block that places the page within the full
 * result, and a list with one DataBean per customer. These classes have only public fields and no
 * logic.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class MyCustomerBean extends BaseBean {

    public PaginationBean pagination;
    public List<DataBean> data;

    /**
     * The counters are ints except page_size, which is a String, so it must be parsed before any
     * arithmetic with the others.
     */
    public static class PaginationBean {

        public int current_offset;
        public int current_page;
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
     * Holds one customer's record. Ids and codes such as user_address_id and user_info_home_code
     * are ints, while birthday and creation time are kept as strings.
     */
    public static class DataBean {

        public int user_address_id;
        public String user_bind_phone;
        public int user_from;
        public int user_id;
        public String user_info_birthday;
        public String user_info_ctime;
        public String user_info_gender;
        public String user_info_head_img;
        public String user_info_home_addr;
        public int user_info_home_code;
        public String user_info_idcard;
        public String user_info_nick_name;
        public String user_info_qq;
        public String user_info_real_name;
        public String user_info_wechat;
        public String user_phone;
        public int withdraw_rule_id;
    }
}
