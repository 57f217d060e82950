/*
 * Holds a ranked list of shops, each with an amount, its rank, a shop id and display strings.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class StatsOnlineSaleRankBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public int amount;
        public int rank;
        public String shop_name;
        public String shop_account_img;
        public int shop_id;
    }
}
