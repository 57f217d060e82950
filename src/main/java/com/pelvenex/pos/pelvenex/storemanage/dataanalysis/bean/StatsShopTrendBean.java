/*
 * Holds trend data for a shop over a 30-day and a 7-day window. Each window carries the four
 * metrics of StatsShopStatsBean, each with a total, a rate, a rate_icon, the previous period's
 * total and two lists for the chart: date labels as strings and values as integers. The two
 * windows declare their own copies of all four metric classes, suffixed X under day30 and
 * unsuffixed under day7, so a field change must be made eight times.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class StatsShopTrendBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public Day30Bean day30;
        public Day7Bean day7;

        public static class Day30Bean {
            public SellerProfitBeanX seller_profit;
            public PullNumBeanX pull_num;
            public OnlineSalesPriceBeanX online_sales_price;
            public OnlineOrderCountBeanX online_order_count;

            /**
             * total and prev_total are strings while the chart points in data are integers, so
             * comparing a total with the points needs parsing.
             */
            public static class SellerProfitBeanX {
                public String total;
                public String rate;
                public String rate_icon;
                public String prev_total;
                /**
                 * Nothing here ties the lengths of date and data together, so code that pairs them
                 * by index should check both sizes before reading.
                 */
                public List<String> date;
                public List<Integer> data;
            }

            public static class PullNumBeanX {
                public String total;
                public String rate;
                public String rate_icon;
                public String prev_total;
                public List<String> date;
                public List<Integer> data;
            }

            public static class OnlineSalesPriceBeanX {
                public String total;
                public String rate;
                public String rate_icon;
                public String prev_total;
                public List<String> date;
                public List<Integer> data;
            }

            public static class OnlineOrderCountBeanX {
                public String total;
                public String rate;
                public String rate_icon;
                public String prev_total;
                public List<String> date;
                public List<Integer> data;
            }
        }

        /**
         * Mirrors Day30Bean field for field; its classes reuse the metric names without a suffix
         * and are distinct from the same-named classes in StatsShopStatsBean.
         */
        public static class Day7Bean {
            public SellerProfitBean seller_profit;
            public PullNumBean pull_num;
            public OnlineSalesPriceBean online_sales_price;
            public OnlineOrderCountBean online_order_count;

            public static class SellerProfitBean {
                public String total;
                public String rate;
                public String rate_icon;
                public String prev_total;
                public List<String> date;
                public List<Integer> data;
            }

            public static class PullNumBean {
                public String total;
                public String rate;
                public String rate_icon;
                public String prev_total;
                public List<String> date;
                public List<Integer> data;
            }

            public static class OnlineSalesPriceBean {
                public String total;
                public String rate;
                public String rate_icon;
                public String prev_total;
                public List<String> date;
                public List<Integer> data;
            }

            public static class OnlineOrderCountBean {
                public String total;
                public String rate;
                public String rate_icon;
                public String prev_total;
                /**
                 * Same date and data pairing as in the 30-day window: check both sizes before
                 * walking them together.
                 */
                public List<String> date;
                public List<Integer> data;
            }
        }
    }
}
