/*
 * Lists a shop's activities, each with its title, subject, description, image, start and end times
 * and a shop_activity_code.
 */
package com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class ActivityIndexBean extends BaseBean {


    public List<DataBean> data;

    public static class DataBean {
        public String activity_desc;
        public String activity_end_time;
        public String activity_img;
        public String activity_start_time;
        public String activity_subject;
        public String activity_title;
        public String shop_activity_code;
        /**
         * The only field with an initial value: it starts as an empty string, so it reads as empty
         * rather than null until something assigns it.
         */
        public String activity_type_text="";
    }
}
