/*
 * Holds one shop wallet record under data: the balance, frozen amount and two running totals as
 * ints, timestamps as strings, and a status code.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

public class FinanceIndexBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int shop_wallet_id;
        public int shop_id;
        /**
         * Unassigned, this reads as 0, the same as a genuinely empty wallet.
         */
        public int shop_wallet_amount;
        public int shop_wallet_freeze;
        public int shop_wallet_goods_accumulate;
        public int shop_wallet_service_accumulate;
        public String shop_wallet_ctime;
        public String shop_wallet_utime;
        public int shop_wallet_status;
    }
}
