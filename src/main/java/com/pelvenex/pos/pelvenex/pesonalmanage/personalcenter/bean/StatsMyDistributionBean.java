/*
 * Carries distribution statistics: an accumulated total, a total, pagination, and a page of dated
 * amount records. Unlike MyCustomerBean and OrderMyBean, every pagination counter here, page_size
 * included, is an int.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class StatsMyDistributionBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int accumulate_total;
        public PaginationBean pagination;
        public int total;
        public List<RecordListBean> record_list;

        public static class PaginationBean {

            public int current_offset;
            public int current_page;
            public int first_page;
            public int from;
            public int last_page;
            public int next_page;
            public int page_size;
            public int prev_page;
            public int to;
            public int total;
        }

        /**
         * Holds one record: an int amount with its creation time kept as a string.
         */
        public static class RecordListBean {

            public int amount;
            public String ctime;
        }
    }
}
