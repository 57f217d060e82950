/*
 * Holds a list of training entries with no logic of its own. In each DataBean, times and dates are
 * kept as strings, while ids, flags, status, type and price are ints.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class TrainIndexBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public String train_address;
        /**
         * Flags such as train_business_on, train_shop_on and train_is_use are ints, not booleans,
         * so they are read by comparing numbers.
         */
        public int train_business_on;
        public String train_content;
        public String train_ctime;
        public String train_end_time;
        public String train_ico;
        public int train_id;
        public int train_is_use;
        public String train_join_end_time;
        public String train_join_start_time;
        public String train_lecturer_fame;
        public String train_lecturer_name;
        public String train_phone;
        public String train_pic;
        /**
         * train_price is an int, so it cannot hold a fractional amount.
         */
        public int train_price;
        public int train_shop_on;
        public String train_start_time;
        public int train_status;
        public String train_title;
        public int train_type;
        public String train_url;
        public String train_utime;
    }
}
