/*
 * Holds dashboard figures as public ints: current values, last_ counterparts, rate and icon ints,
 * and a rank. ThisMonthDetailBean keeps values in data and labels in date as two parallel lists.
 * Nothing forces those lists to be the same length, so pairing them by index must check both sizes
 * first.
 */
package com.pelvenex.pos.pelvenex.homepage.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class StatsIndexBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int goods_price;
        public int goods_price_icon;
        public int goods_price_rate;
        public int last_goods_price;
        public int last_pull_count;
        public int last_service_price;
        public int last_total_achievement;
        public int pull_count;
        public int pull_count_rate;
        public int pull_icon;
        public int rank;
        public int service_price;
        public int service_price_icon;
        public int service_price_rate;
        public ThisMonthDetailBean this_month_detail;
        public int total_achievement;
        public int total_achievement_icon;
        public int total_achievement_rate;

        public static class ThisMonthDetailBean {
            public List<Integer> data;
            public List<String> date;
        }
    }
}
