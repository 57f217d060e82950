/*
 * Lists reply templates grouped under a group name, and each template carries a group id, a title
 * and content text. The structure is two levels deep: groups, then their templates.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class MyReplyModelBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {
        public String group_name;
        public List<ModelListBean> model_list;

        public static class ModelListBean {
            public int reply_group_id;
            public String title;
            public String content;
        }
    }
}
