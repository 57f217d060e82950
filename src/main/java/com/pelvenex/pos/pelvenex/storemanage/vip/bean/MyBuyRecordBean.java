/*
 * Lists bought goods entries whose fields are all Strings, including total, so each value must be
 * parsed before any arithmetic.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class MyBuyRecordBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public String goods_id;
        public String goods_img;
        public String goods_name;
        public String sku_code;
        public String total;
    }
}
