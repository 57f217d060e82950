/*
 * Carries a single account's profile with its shop details nested under shopInfo. The account
 * fields match LoginInfoArrBean in MyGetLoginListBean one for one, but here they sit directly in
 * data rather than in a list. DataBean and ShopInfoBean implement Serializable, so data can be
 * written whole with Java serialization as long as every field value stays serializable.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyIndexBean extends BaseBean {

    public DataBean data;

    public static class DataBean implements Serializable{

        /**
         * Holds every shop detail; the remaining fields of DataBean describe the account itself.
         */
        public ShopInfoBean shopInfo;

        public int business_id;
        /**
         * category_id is a single int here, whereas ShopInfoBean.category_id is a List<Integer>,
         * so the two cannot be assigned to each other.
         */
        public int category_id;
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
         * Must stay Serializable because shopInfo is a field of the Serializable DataBean;
         * otherwise writing DataBean throws NotSerializableException.
         */
        public static class ShopInfoBean implements Serializable {

            public int business_id;
            public int shop_account_id;
            public String shop_licence_num;
            public String shop_licence_pic;
            public String shop_sfz_num;
            public String shop_sfz_pic_f;
            public String shop_sfz_pic_z;
            //店铺有效期
            public String shop_cycle;

            /**
             * Latitude and longitude are the only floating-point fields; the shop's ids, status,
             * type and is_use value are ints.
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
            /**
             * shop_hours is declared after the booking fields here but near the licence fields in
             * MyGetLoginListBean. Declaration order affects neither class.
             */
            public String shop_hours;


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
            /**
             * A List field in a Serializable class must hold a serializable list instance when the
             * object is written.
             */
            public List<Integer> category_id;
        }

    }
}
