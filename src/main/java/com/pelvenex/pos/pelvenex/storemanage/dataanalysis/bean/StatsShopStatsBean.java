/*
 * Holds a shop's headline statistics for four metrics: seller profit, online order count, online
 * sales amount and pull count. Each metric has day, week and month blocks, each with num, rate and
 * rate_icon, plus a yesterday string. The blocks look alike but are separate classes, told apart
 * by X, XX and XXX suffixes, and their rate types differ, so code that formats a rate must follow
 * the declared type of each block rather than assume one.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

public class StatsShopStatsBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public SellerProfitBean seller_profit;
        public OnlineOrderCountBean online_order_count;
        public OnlineSalesPriceBean online_sales_price;
        public PullNumBean pull_num;

        /**
         * For seller_profit the day and week rates are strings but the month rate is a double, so
         * the three periods cannot share one reading routine without conversion.
         */
        public static class SellerProfitBean {
            public DayBean day;
            public WeekBean week;
            public MonthBean month;
            public String yesterday;

            public static class DayBean {
                public String num;
                public String rate;
                public String rate_icon;
            }

            public static class WeekBean {
                public String num;
                public String rate;
                public String rate_icon;
            }

            public static class MonthBean {
                public String num;
                /**
                 * A double, so a missing rate shows as 0.0 instead of null.
                 */
                public double rate;
                public String rate_icon;
            }
        }

        /**
         * Same rate split as seller_profit: string rates for day and week, a double for month.
         */
        public static class OnlineOrderCountBean {
            public DayBeanXX day;
            public WeekBeanXX week;
            public MonthBeanXX month;
            public String yesterday;

            /**
             * The XX suffix only keeps these names apart from the identically shaped blocks of the
             * other metrics; the X and XXX groups follow the same rule.
             */
            public static class DayBeanXX {
                public String num;
                public String rate;
                public String rate_icon;
            }

            public static class WeekBeanXX {
                public String num;
                public String rate;
                public String rate_icon;
            }

            public static class MonthBeanXX {
                public String num;
                /**
                 * Double, matching the month rate of seller_profit.
                 */
                public double rate;
                public String rate_icon;
            }
        }

        /**
         * All three rates here are strings, including month, unlike seller_profit and
         * online_order_count.
         */
        public static class OnlineSalesPriceBean {
            public DayBeanX day;
            public WeekBeanX week;
            public MonthBeanX month;
            public String yesterday;

            public static class DayBeanX {
                public String num;
                public String rate;
                public String rate_icon;
            }

            public static class WeekBeanX {
                public String num;
                public String rate;
                public String rate_icon;
            }

            public static class MonthBeanX {
                public String num;
                /**
                 * String here, whereas the month rate of seller_profit and online_order_count is a
                 * double.
                 */
                public String rate;
                public String rate_icon;
            }
        }

        /**
         * All rates are strings, as in online_sales_price.
         */
        public static class PullNumBean {
            public DayBeanXXX day;
            public WeekBeanXXX week;
            public MonthBeanXXX month;
            /**
             * Yesterday's figure is a single string, not a num, rate and rate_icon block.
             */
            public String yesterday;

            public static class DayBeanXXX {
                public String num;
                public String rate;
                public String rate_icon;
            }

            public static class WeekBeanXXX {
                public String num;
                public String rate;
                public String rate_icon;
            }

            public static class MonthBeanXXX {
                public String num;
                public String rate;
                public String rate_icon;
            }
        }
    }
}
