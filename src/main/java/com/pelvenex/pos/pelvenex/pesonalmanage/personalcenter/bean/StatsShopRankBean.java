/*
 * Holds a ranked list of shop accounts. Each entry has its rank, an int amount, and display fields
 * for the account and its shop. DataBean implements Serializable, so individual entries can be
 * written with Java serialization while their fields stay strings and ints.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class StatsShopRankBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int amount;
        public int rank;
        public int shop_account_id;
        public String shop_account_img;
        public String shop_account_melevel_str;
        public String shop_account_name;
        public String shop_name;
    }
}
