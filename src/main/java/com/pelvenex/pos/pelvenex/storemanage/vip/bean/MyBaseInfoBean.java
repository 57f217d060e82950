/*
 * Holds one user's profile as strings along with tag data: tag_selected lists the chosen ids and
 * tags lists id and name pairs.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class MyBaseInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int user_id;
        public String gender;
        public String real_name;
        public String birthday;
        public String home_addr;
        public String blood;
        public String height;
        public String weight;
        public String menstruation;
        public String career;
        public String wed;
        /**
         * Nothing here checks that each selected id appears in tags, so a lookup must handle an id
         * with no match.
         */
        public List<Integer> tag_selected;
        public List<TagsBean> tags;

        public static class TagsBean {

            public int tag_id;
            public String tag_name;
        }
    }
}
