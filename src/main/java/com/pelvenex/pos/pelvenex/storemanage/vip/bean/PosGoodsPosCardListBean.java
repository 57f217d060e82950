/*
 * Holds a list of card entries, each with a name, type, price, admin and timestamps, plus an
 * mCheck flag that starts false.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class PosGoodsPosCardListBean extends BaseBean {

    public List<DataBean> data;

    public static class DataBean {

        public int pos_card_id;
        public String pos_card_name;
        public int pos_card_type;
        public String pos_card_img;
        public int pos_card_price;
        public String remark;
        public int admin_user_id;
        public String admin_user_name;
        public int status;
        public String create_time;
        public String revise_time;
        /**
         * A String kept alongside the int pos_card_id, and nothing here ties the two together.
         */
        public String _id;
        /**
         * Public and mutable like the rest, so any code holding the entry can flip it, and nothing
         * here resets it.
         */
        public boolean mCheck = false;
    }
}
