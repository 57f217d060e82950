/*
 * Holds a list of tag groups, each with display metadata, tag_group_fid, path and depth fields,
 * and its own tag_list.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class MyGetTagListBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public int tag_group_id;
        public String tag_group_name;
        public String tag_group_remark;
        public String tag_group_ico;
        public int category_id;
        public int tag_group_fid;
        public String tag_group_path;
        public int tag_group_deep;
        public String tag_group_type;
        public List<TagListBean> tag_list;

        public static class TagListBean {

            public int tag_id;
            public String tag_name;
            /**
             * An int rather than a boolean, so no range is enforced here, and an unassigned tag
             * reads 0.
             */
            public int selected;
        }
    }
}
