/*
 * Holds the detail of one content item: title, subject, time, description, count, pictures, the
 * author's image and name, creation time, body text and a separate list of images.
 */
package com.pelvenex.pos.pelvenex.storemanage.detail;

import com.google.gson.annotations.SerializedName;
import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class ContentDetailBean extends BaseBean {


    public ContentDataBean data;

    public static class ContentDataBean {
        public String title;
        public String subject;
        public String time;
        public String description;
        public int count;
        public List<String> pictures;
        /**
         * Gson fills id from the JSON key beauty_diary_id, not from a key named id.
         */
        @SerializedName("beauty_diary_id")
        public int id;
        public String user_info_user_img;
        public String user_info_user_name;
        public String create_time;
        public String content;
        /**
         * A second image list beside pictures; the two are separate fields.
         */
        public List<String> beauty_img;
    }
}
