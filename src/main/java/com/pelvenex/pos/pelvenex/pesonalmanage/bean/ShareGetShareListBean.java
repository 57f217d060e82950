/*
 * Holds a list of entries, each pairing an image URL with a type name; there is no logic of its
 * own.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class ShareGetShareListBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public String img_url;
        public String type_name;
    }
}
