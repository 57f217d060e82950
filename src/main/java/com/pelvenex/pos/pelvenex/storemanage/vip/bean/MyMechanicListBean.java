/*
 * Holds a list of shop account entries with profile, permission and level fields, plus an
 * isChecked flag that every instance starts with set to false.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.bean;

import com.pelvenex.pos.pelvenex.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MyMechanicListBean extends BaseBean {

    public List<DataBean> data;

    /**
     * Serializable, and every field is a primitive or String except shop_account_level_power. Java
     * serialization throws NotSerializableException if that Object holds a value whose class isn't
     * Serializable, while null passes.
     */
    public static class DataBean implements Serializable{

        public int shop_account_id;
        public int business_id;
        public int shop_id;
        public String shop_account_username;
        public String shop_account_name;
        public String shop_account_phone;
        public String shop_account_img;
        public int shop_account_number;
        public String shop_account_birth;
        public int shop_account_sex;
        public String shop_account_adress;
        public int shop_account_power;
        public int shop_account_purchase;
        public int shop_account_status;
        public String shop_account_city;
        public int shop_account_level;
        public Object shop_account_level_power;
        public String shop_name;
        public int category_id;
        public String shop_account_ctime;
        public String shop_account_utime;
        public int shop_account_melevel;
        public int shop_account_mechanic;
        public String shop_account_melevel_str;
        /**
         * Not transient, so whatever state it holds is serialized along with the entry and comes
         * back with it.
         */
        public boolean isChecked=false;
    }
}
