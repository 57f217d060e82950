/*
 * Holds one content item: id and type, name, body, remark and status, a creation time, lists of
 * thumbnail, full-size and comment images, a user image and a list of tags.
 */
package com.pelvenex.pos.pelvenex.storemanage.detail;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class ContentInfoBean extends BaseBean {


    public ContentItemBean data;

    public static class ContentItemBean {
        public int id;
        public int type;
        public String name;
        public String content;
        public String remark;
        /**
         * Names mix camelCase (createTime, thumbList, imageList) with snake_case
         * (user_info_user_img, comment_img); renaming any of them changes the name that field is
         * known by.
         */
        public String createTime;
        public int status;
        public List<String> thumbList;
        public List<String> imageList;
        public String user_info_user_img;
        public List<String> tag;
        public List<String> comment_img;
    }
}
