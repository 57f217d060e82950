package com.pelvenex.pos.pelvenex.pesonalmanage.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

/**
 * Carries a set of achievement figures as ints, plus two nested amount-and-count pairs.
 */
public class StatsMyAchievementBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int achievement_total;
        public int deal_with_order;
        public DistributionBean distribution;
        public int pull_num;
        public int reply_count;
        public ServiceOrderBean service_order;

        /**
         * Has the same two int fields as ServiceOrderBean yet is a distinct type, so one cannot be
         * assigned where the other is expected.
         */
        public static class DistributionBean {

            public int amount;
            public int count;
        }

        public static class ServiceOrderBean {

            public int amount;
            public int count;
        }
    }
}
