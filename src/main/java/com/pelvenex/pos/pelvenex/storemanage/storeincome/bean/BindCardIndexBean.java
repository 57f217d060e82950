/*
 * Carries one bound bank card under data, with int codes for card type, status and in-use flag and
 * strings for the card details and timestamps.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

public class BindCardIndexBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public int bind_card_id;
        public int user_id;
        public String bind_card_nu;
        public String bind_card_code;
        public String bank_name;
        public String icon_url;
        public String bind_card_user_name;
        /**
         * No constants for these codes exist here, and an unassigned code reads as 0 like any int
         * field.
         */
        public int bind_card_type;
        public String bind_card_mobile;
        public String bind_card_idcard;
        public String bind_card_branch;
        public String bind_card_ctime;
        public String bind_card_utime;
        public int bind_card_status;
        public int bind_card_is_use;
    }
}
