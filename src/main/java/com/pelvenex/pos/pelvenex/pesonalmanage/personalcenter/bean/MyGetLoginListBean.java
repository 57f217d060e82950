/*
 * Carries the data for one login_id: a list of account entries, each with its own shop details
 * nested in shopInfo. DataBean and both of its nested classes implement Serializable, so the tree
 * below data can be written with Java serialization. The account fields match MyIndexBean.DataBean
 * one for one. Here they sit in each list entry instead of directly in data.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyGetLoginListBean extends BaseBean {

    public DataBean data;

    /**
     * Serializable applies to everything reachable from here. Every LoginInfoArrBean and
     * ShopInfoBean, and every value in their fields, must be serializable when written, or writing
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        public int login_id;
        /**
         * Each entry carries its own shopInfo, so shop details travel with the account they belong
         * to rather than being shared at this level.
         */
        public List<LoginInfoArrBean> login_info_arr;

        public static class LoginInfoArrBean implements Serializable {

            public int business_id;
            public int category_id;
            /**
             * Unlike the snake_case names around it, this field is camel case, and anything that
             * fills fields by name must use exactly that spelling.
             */
            public ShopInfoBean shopInfo;
            public String shop_account_adress;
            public String shop_account_birth;
            public String shop_account_city;
            public String shop_account_ctime;
            public int shop_account_id;
            public String shop_account_img;
            public int shop_account_level;
            public int shop_account_mechanic;
            public int shop_account_melevel;
            public String shop_account_melevel_str;
            public String shop_account_name;
            public int shop_account_number;
            public String shop_account_phone;
            public int shop_account_power;
            public int shop_account_purchase;
            public int shop_account_sex;
            public int shop_account_status;
            public String shop_account_username;
            public String shop_account_utime;
            public int shop_id;

            /**
             * Implementing Serializable is required because shopInfo is a field of a Serializable
             * class; without it, writing the enclosing entry would fail.
             */
            public static class ShopInfoBean implements Serializable{

                public int business_id;
                public String shop_licence_num;
                public String shop_licence_pic;
                public String shop_sfz_num;
                public String shop_sfz_pic_f;
                public String shop_sfz_pic_z;
                public String shop_hours;
                /**
                 * Latitude and longitude are the only floating-point fields; the shop's ids,
                 * status, type and is_use value are ints.
                 */
                public double shop_latitude;
                public double shop_longitude;
                public int shop_status;
                public String shop_phone;
                public String shop_address;
                public String shop_ctime;
                public int shop_id;
                public String shop_introduce;
                public int shop_is_use;
                public String shop_logo;
                public String shop_name;
                public String shop_pic;
                public String shop_service_phone;
                public int shop_type;
                public String shop_utime;
                public String shop_brand_name;
                public String shop_m_accounts;
                public String shop_m_code;
                public int shop_m_id;
                public String shop_m_orgid;
                public String shop_m_password;
                public String shop_m_shopNumber;
                public String shop_m_shopid;
                public String shop_bespeak_cycle;
                public String shop_bespeak_hours;
                public String shop_corporation;
                public String shop_account_name;
                public String shop_account_img;
                public String shop_account_phone;
                public String shop_account_username;
                public int admin_user_id;
                public String admin_user_name;
                public String address_code;
                public String address_string;
                public String business_name;
                public String business_phone;
                public String business_username;
                public String category_name;
                public String city_code;
                public String city_name;
                public String shop_cycle;
                /**
                 * This category_id is a List<Integer>, while the enclosing entry's category_id is
                 * a single int. For the object to serialize, the list instance it holds must
                 * itself be serializable.
                 */
                public List<Integer> category_id;
                public int shop_account_id;
            }
        }
    }
}
