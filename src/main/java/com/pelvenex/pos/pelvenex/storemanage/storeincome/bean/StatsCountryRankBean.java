/*
 * Holds a ranked list of shop account entries, each with an amount, a rank and display strings.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StatsCountryRankBean extends BaseBean {

    public List<DataBean> data;

    /**
     * Implements Serializable and holds only ints and Strings, so any entry can go through Java
     * serialization as is.
     */
    public static class DataBean implements Serializable {

        public int shop_account_id;
        public int amount;
        public int rank;
        public String shop_account_melevel_str;
        public String shop_account_name;
        public String shop_account_img;
        public String shop_name;
    }
}
