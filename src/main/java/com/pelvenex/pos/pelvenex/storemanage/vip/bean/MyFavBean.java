/*
 * Holds one user's comment, selected tag ids, the available tags and a list of waiter names and
 * images.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class MyFavBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int user_id;
        public String comment;
        /**
         * Starts as an empty ArrayList instead of null, so adding ids works on a fresh instance;
         * tags and my_waiter have no initializer and stay null.
         */
        public List<Integer> tag_selected=new ArrayList<>();
        public List<TagsBean> tags;
        public List<MyWaiterBean> my_waiter;

        public static class TagsBean {
            public int tag_id;
            public String tag_name;
        }

        public static class MyWaiterBean {
            public String shop_account_name;
            public String shop_account_img;
        }
    }
}
