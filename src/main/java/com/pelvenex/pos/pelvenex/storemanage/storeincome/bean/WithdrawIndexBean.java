/*
 * Holds one page of withdrawal records: a pagination block and a list of date groups. Each group
 * has a count, a total and its own list of withdrawals, which point at a bound card by
 * bind_card_id alongside bank display fields.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class WithdrawIndexBean extends BaseBean {

    public PaginationBean pagination;
    public List<DataBeanX> data;

    /**
     * Same fields as the pagination in PurchaseIndexBean but a separate type, so shared paging
     * code can't accept both without copying.
     */
    public static class PaginationBean {

        public int total;
        public int current_page;
        public int first_page;
        public int last_page;
        public int to;
        public int from;
        public int current_offset;
        public int next_page;
        public int prev_page;
        public int page_size;
    }

    public static class DataBeanX {

        public String date;
        /**
         * As with the income groups, count and total aren't checked against the inner list here.
         */
        public int count;
        public int total;
        public List<DataBean> data;

        public static class DataBean {

            public int shop_withdraw_id;
            public int shop_id;
            public int admin_id;
            public String admin_name;
            public int bind_card_id;
            public String bank_name;
            public String bank_icon;
            public int shop_withdraw_amount;
            public String shop_withdraw_ctime;
            public String shop_withdraw_utime;
            public int shop_withdraw_status;
        }
    }
}
