/*
 * Holds a card-use lookup result as public fields. DataBean carries the card, shop, order and
 * holder details, plus a list of use records. Nothing is validated or converted here: times stay
 * as strings and price, status and source stay as ints, so callers must parse them. Unset strings
 * and lists read as null and ints read as 0.
 */
package com.pelvenex.pos.pelvenex.homepage.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.util.List;

public class FestivalUseBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String admin_user_name;
        public String order_code;
        public int shop_id;
        public String shop_name;
        public UserInfoBean user_info;
        public String user_card_code;
        public String user_card_ctime;
        public String user_card_expire;
        public String user_card_name;
        public int user_card_price;
        public int user_card_source;
        public List<RecordsBean> records;

        public static class UserInfoBean {

            public String user_avatar;
            public String user_name;
            public String user_phone;
        }

        public static class RecordsBean {

            public String use_msg;
            public int use_status;
            public String user_avatar;
            public String user_card_log_ctime;
            public String user_name;
        }
    }
}
