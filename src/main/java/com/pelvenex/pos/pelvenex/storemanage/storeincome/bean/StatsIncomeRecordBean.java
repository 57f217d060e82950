/*
 * Groups income records by date: each DataBeanX holds a date string, a count, a total and its own
 * data list of per-order entries.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class StatsIncomeRecordBean extends BaseBean {

    public List<DataBeanX> data;

    /**
     * count and total are kept as given, and nothing here checks them against the inner list's
     * size or amounts.
     */
    public static class DataBeanX {

        public String date;
        public int count;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public String order_code;
            public int order_type;
            public int order_pay_price;
            public int seller_profit;
            public int amount;
            public String stats_ctime;
            public String mobile;
        }
    }
}
