/*
 * Models a login reply: a public code string, a private message, and a DataBean that holds a login
 * id and a list of account entries, each with a nested shop record. Unlike the other beans it does
 * not extend BaseBean, and it exposes state through getters and setters instead of public fields,
 * except code, which has neither. Every accessor reads or writes one field with no copy, check or
 * conversion, so lists and nested objects passed in or out are shared with the caller. Ints and
 * doubles read as zero, and strings, lists and nested beans as null, until set.
 */
package com.pelvenex.pos.pelvenex.login.bean;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so it is always created empty and filled
 * afterwards through setters or the public field.
 */
public class LoginIndexBean {

    /**
     * Public and without accessors, so it is read and written directly, while data and msg go
     * through methods; code that walks only the getters will not see it.
     */
    public String code;
    /**
     * Null until setData is called; getData then hands back that same object, so edits through the
     * returned reference change this bean.
     */
    private DataBean data;
    private String msg;

    public DataBean getData() {
        return data;
    }

    /**
     * Accepts null and replaces any earlier DataBean wholesale, with no merging of old and new
     * entries.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns msg untouched; no fallback text is supplied when it is null.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be built without a LoginIndexBean; it pairs one login id with the
     * list of account entries.
     */
    public static class DataBean {

        /**
         * Defaults to 0 when never set, and nothing here tells that apart from a real id of 0.
         */
        private int login_id;
        /**
         * Keeps entries in the order given; nothing removes duplicates or limits the count, and it
         * stays null until set.
         */
        private List<LoginInfoArrBean> login_info_arr;

        public int getLogin_id() {
            return login_id;
        }

        public void setLogin_id(int login_id) {
            this.login_id = login_id;
        }

        /**
         * Returns the stored list itself, so adding or removing entries on it alters this bean.
         */
        public List<LoginInfoArrBean> getLogin_info_arr() {
            return login_info_arr;
        }

        /**
         * Stores the caller's list by reference; later changes the caller makes to it show through
         * getLogin_info_arr.
         */
        public void setLogin_info_arr(List<LoginInfoArrBean> login_info_arr) {
            this.login_info_arr = login_info_arr;
        }

        /**
         * One account entry. shop_id, business_id and several shop_account_ fields also appear in
         * the nested ShopInfoBean, and no code keeps the two copies equal: setting one leaves the
         * other as it was.
         */
        public static class LoginInfoArrBean {

            private int business_id;
            /**
             * An int here, while the ShopInfoBean field of the same name is a List of Integer, so
             * one cannot be assigned to the other without conversion.
             */
            private int category_id;
            /**
             * The only camel-case field in this class; null until setShopInfo is called.
             */
            private ShopInfoBean shopInfo;
            /**
             * Birth, ctime and utime are kept as raw strings, like this one, with no parsing or
             * format check.
             */
            private String shop_account_adress;
            private String shop_account_birth;
            private String shop_account_city;
            private String shop_account_ctime;
            private int shop_account_id;
            private String shop_account_img;
            private int shop_account_level;
            private int shop_account_mechanic;
            private int shop_account_melevel;
            /**
             * Sits beside the int shop_account_melevel, but neither is derived from the other, so
             * setting them separately can leave them disagreeing.
             */
            private String shop_account_melevel_str;
            private String shop_account_name;
            private int shop_account_number;
            /**
             * A String, so leading zeros and separators are kept exactly as given, unlike the int
             * shop_account_number.
             */
            private String shop_account_phone;
            /**
             * Power, purchase, sex and status are plain ints with no range check; any value the
             * filler supplies is stored.
             */
            private int shop_account_power;
            private int shop_account_purchase;
            private int shop_account_sex;
            private int shop_account_status;
            private String shop_account_username;
            private String shop_account_utime;
            private int shop_id;

            /**
             * Returns this entry's business_id, which is separate from the one inside shopInfo.
             */
            public int getBusiness_id() {
                return business_id;
            }

            public void setBusiness_id(int business_id) {
                this.business_id = business_id;
            }

            public int getCategory_id() {
                return category_id;
            }

            public void setCategory_id(int category_id) {
                this.category_id = category_id;
            }

            /**
             * Returns the same ShopInfoBean object that was set, so changes made through it are
             * seen from this entry.
             */
            public ShopInfoBean getShopInfo() {
                return shopInfo;
            }

            /**
             * Replaces the nested shop record by reference; passing null clears it.
             */
            public void setShopInfo(ShopInfoBean shopInfo) {
                this.shopInfo = shopInfo;
            }

            /**
             * The accessor keeps the field's spelling, so renaming one side breaks code that looks
             * the other up by that name.
             */
            public String getShop_account_adress() {
                return shop_account_adress;
            }

            public void setShop_account_adress(String shop_account_adress) {
                this.shop_account_adress = shop_account_adress;
            }

            public String getShop_account_birth() {
                return shop_account_birth;
            }

            public void setShop_account_birth(String shop_account_birth) {
                this.shop_account_birth = shop_account_birth;
            }

            public String getShop_account_city() {
                return shop_account_city;
            }

            public void setShop_account_city(String shop_account_city) {
                this.shop_account_city = shop_account_city;
            }

            public String getShop_account_ctime() {
                return shop_account_ctime;
            }

            public void setShop_account_ctime(String shop_account_ctime) {
                this.shop_account_ctime = shop_account_ctime;
            }

            /**
             * Returns this entry's own id; getShopInfo().getShop_account_id() is a second copy
             * that may hold a different value.
             */
            public int getShop_account_id() {
                return shop_account_id;
            }

            public void setShop_account_id(int shop_account_id) {
                this.shop_account_id = shop_account_id;
            }

            public String getShop_account_img() {
                return shop_account_img;
            }

            public void setShop_account_img(String shop_account_img) {
                this.shop_account_img = shop_account_img;
            }

            public int getShop_account_level() {
                return shop_account_level;
            }

            public void setShop_account_level(int shop_account_level) {
                this.shop_account_level = shop_account_level;
            }

            public int getShop_account_mechanic() {
                return shop_account_mechanic;
            }

            public void setShop_account_mechanic(int shop_account_mechanic) {
                this.shop_account_mechanic = shop_account_mechanic;
            }

            /**
             * Returns the numeric level only; getShop_account_melevel_str supplies the text form,
             * which is stored on its own.
             */
            public int getShop_account_melevel() {
                return shop_account_melevel;
            }

            public void setShop_account_melevel(int shop_account_melevel) {
                this.shop_account_melevel = shop_account_melevel;
            }

            public String getShop_account_melevel_str() {
                return shop_account_melevel_str;
            }

            public void setShop_account_melevel_str(String shop_account_melevel_str) {
                this.shop_account_melevel_str = shop_account_melevel_str;
            }

            public String getShop_account_name() {
                return shop_account_name;
            }

            public void setShop_account_name(String shop_account_name) {
                this.shop_account_name = shop_account_name;
            }

            public int getShop_account_number() {
                return shop_account_number;
            }

            public void setShop_account_number(int shop_account_number) {
                this.shop_account_number = shop_account_number;
            }

            public String getShop_account_phone() {
                return shop_account_phone;
            }

            public void setShop_account_phone(String shop_account_phone) {
                this.shop_account_phone = shop_account_phone;
            }

            public int getShop_account_power() {
                return shop_account_power;
            }

            public void setShop_account_power(int shop_account_power) {
                this.shop_account_power = shop_account_power;
            }

            public int getShop_account_purchase() {
                return shop_account_purchase;
            }

            public void setShop_account_purchase(int shop_account_purchase) {
                this.shop_account_purchase = shop_account_purchase;
            }

            /**
             * Returns 0 when the value was never set, the same as a stored 0.
             */
            public int getShop_account_sex() {
                return shop_account_sex;
            }

            public void setShop_account_sex(int shop_account_sex) {
                this.shop_account_sex = shop_account_sex;
            }

            public int getShop_account_status() {
                return shop_account_status;
            }

            public void setShop_account_status(int shop_account_status) {
                this.shop_account_status = shop_account_status;
            }

            public String getShop_account_username() {
                return shop_account_username;
            }

            public void setShop_account_username(String shop_account_username) {
                this.shop_account_username = shop_account_username;
            }

            public String getShop_account_utime() {
                return shop_account_utime;
            }

            public void setShop_account_utime(String shop_account_utime) {
                this.shop_account_utime = shop_account_utime;
            }

            /**
             * Entry-level shop id; shopInfo keeps its own shop_id, and setShop_id leaves that one
             * untouched.
             */
            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            /**
             * Shop record nested in each account entry. Being static, it can be built on its own
             * and attached through setShopInfo.
             */
            public static class ShopInfoBean {

                private String address_code;
                private int admin_user_id;
                private String admin_user_name;
                private int business_id;
                private String business_name;
                private String business_phone;
                private String business_username;
                /**
                 * A list, so one shop can carry several category ids; it may be null or empty, and
                 * callers must handle both.
                 */
                private List<Integer> category_id;
                private String category_name;
                private String city_code;
                private String city_name;
                private int shop_account_id;
                private String shop_account_img;
                private String shop_account_name;
                private String shop_account_phone;
                private String shop_account_username;
                private String shop_address;
                private String shop_bespeak_cycle;
                private String shop_bespeak_hours;
                private String shop_corporation;
                private String shop_ctime;
                private String shop_cycle;
                private String shop_hours;
                private int shop_id;
                private String shop_introduce;
                private int shop_is_use;
                /**
                 * Latitude and longitude are doubles that default to 0.0, so an unset shop reads
                 * as lying at 0,0 rather than as missing.
                 */
                private double shop_latitude;
                private String shop_licence_num;
                private String shop_licence_pic;
                private String shop_logo;
                private double shop_longitude;
                private String shop_m_accounts;
                private String shop_m_code;
                /**
                 * The shop_m_ group mixes types: shop_m_id is an int while shop_m_shopid and
                 * shop_m_orgid are strings, so one kind must be converted before values are
                 * compared.
                 */
                private int shop_m_id;
                private String shop_m_orgid;
                private String shop_m_password;
                private String shop_m_shopNumber;
                private String shop_m_shopid;
                private String shop_name;
                private String shop_phone;
                private String shop_pic;
                private String shop_service_phone;
                private String shop_sfz_num;
                private String shop_sfz_pic_f;
                private String shop_sfz_pic_z;
                /**
                 * Status and type are ints, and no set of allowed values is declared here.
                 */
                private int shop_status;
                private int shop_type;
                private String shop_utime;

                /**
                 * address_code and city_code are strings, so codes with leading zeros keep them.
                 */
                public String getAddress_code() {
                    return address_code;
                }

                public void setAddress_code(String address_code) {
                    this.address_code = address_code;
                }

                public int getAdmin_user_id() {
                    return admin_user_id;
                }

                public void setAdmin_user_id(int admin_user_id) {
                    this.admin_user_id = admin_user_id;
                }

                public String getAdmin_user_name() {
                    return admin_user_name;
                }

                public void setAdmin_user_name(String admin_user_name) {
                    this.admin_user_name = admin_user_name;
                }

                /**
                 * Separate from the entry-level business_id; updating one leaves the other as it
                 * was.
                 */
                public int getBusiness_id() {
                    return business_id;
                }

                public void setBusiness_id(int business_id) {
                    this.business_id = business_id;
                }

                public String getBusiness_name() {
                    return business_name;
                }

                public void setBusiness_name(String business_name) {
                    this.business_name = business_name;
                }

                public String getBusiness_phone() {
                    return business_phone;
                }

                public void setBusiness_phone(String business_phone) {
                    this.business_phone = business_phone;
                }

                public String getBusiness_username() {
                    return business_username;
                }

                public void setBusiness_username(String business_username) {
                    this.business_username = business_username;
                }

                /**
                 * Returns the stored list, not a copy, so sorting or editing it changes the bean.
                 */
                public List<Integer> getCategory_id() {
                    return category_id;
                }

                /**
                 * Keeps the given list by reference; null is accepted.
                 */
                public void setCategory_id(List<Integer> category_id) {
                    this.category_id = category_id;
                }

                public String getCategory_name() {
                    return category_name;
                }

                public void setCategory_name(String category_name) {
                    this.category_name = category_name;
                }

                public String getCity_code() {
                    return city_code;
                }

                public void setCity_code(String city_code) {
                    this.city_code = city_code;
                }

                public String getCity_name() {
                    return city_name;
                }

                public void setCity_name(String city_name) {
                    this.city_name = city_name;
                }

                /**
                 * This copy of the account id lives only in the shop record, and the entry's
                 * setShop_account_id never touches it.
                 */
                public int getShop_account_id() {
                    return shop_account_id;
                }

                public void setShop_account_id(int shop_account_id) {
                    this.shop_account_id = shop_account_id;
                }

                public String getShop_account_img() {
                    return shop_account_img;
                }

                public void setShop_account_img(String shop_account_img) {
                    this.shop_account_img = shop_account_img;
                }

                public String getShop_account_name() {
                    return shop_account_name;
                }

                public void setShop_account_name(String shop_account_name) {
                    this.shop_account_name = shop_account_name;
                }

                public String getShop_account_phone() {
                    return shop_account_phone;
                }

                public void setShop_account_phone(String shop_account_phone) {
                    this.shop_account_phone = shop_account_phone;
                }

                public String getShop_account_username() {
                    return shop_account_username;
                }

                public void setShop_account_username(String shop_account_username) {
                    this.shop_account_username = shop_account_username;
                }

                public String getShop_address() {
                    return shop_address;
                }

                public void setShop_address(String shop_address) {
                    this.shop_address = shop_address;
                }

                public String getShop_bespeak_cycle() {
                    return shop_bespeak_cycle;
                }

                public void setShop_bespeak_cycle(String shop_bespeak_cycle) {
                    this.shop_bespeak_cycle = shop_bespeak_cycle;
                }

                public String getShop_bespeak_hours() {
                    return shop_bespeak_hours;
                }

                public void setShop_bespeak_hours(String shop_bespeak_hours) {
                    this.shop_bespeak_hours = shop_bespeak_hours;
                }

                public String getShop_corporation() {
                    return shop_corporation;
                }

                public void setShop_corporation(String shop_corporation) {
                    this.shop_corporation = shop_corporation;
                }

                public String getShop_ctime() {
                    return shop_ctime;
                }

                public void setShop_ctime(String shop_ctime) {
                    this.shop_ctime = shop_ctime;
                }

                public String getShop_cycle() {
                    return shop_cycle;
                }

                public void setShop_cycle(String shop_cycle) {
                    this.shop_cycle = shop_cycle;
                }

                public String getShop_hours() {
                    return shop_hours;
                }

                public void setShop_hours(String shop_hours) {
                    this.shop_hours = shop_hours;
                }

                /**
                 * Shop-level id, independent of LoginInfoArrBean.shop_id; reading both can give
                 * two different values.
                 */
                public int getShop_id() {
                    return shop_id;
                }

                public void setShop_id(int shop_id) {
                    this.shop_id = shop_id;
                }

                public String getShop_introduce() {
                    return shop_introduce;
                }

                public void setShop_introduce(String shop_introduce) {
                    this.shop_introduce = shop_introduce;
                }

                /**
                 * An int rather than a boolean, so any number can be stored, and nothing here
                 * marks which values mean in use.
                 */
                public int getShop_is_use() {
                    return shop_is_use;
                }

                public void setShop_is_use(int shop_is_use) {
                    this.shop_is_use = shop_is_use;
                }

                /**
                 * Returns 0.0 when the latitude was never set.
                 */
                public double getShop_latitude() {
                    return shop_latitude;
                }

                /**
                 * No range check, so a value outside -90 to 90 is stored as given.
                 */
                public void setShop_latitude(double shop_latitude) {
                    this.shop_latitude = shop_latitude;
                }

                public String getShop_licence_num() {
                    return shop_licence_num;
                }

                public void setShop_licence_num(String shop_licence_num) {
                    this.shop_licence_num = shop_licence_num;
                }

                public String getShop_licence_pic() {
                    return shop_licence_pic;
                }

                public void setShop_licence_pic(String shop_licence_pic) {
                    this.shop_licence_pic = shop_licence_pic;
                }

                public String getShop_logo() {
                    return shop_logo;
                }

                public void setShop_logo(String shop_logo) {
                    this.shop_logo = shop_logo;
                }

                public double getShop_longitude() {
                    return shop_longitude;
                }

                /**
                 * Accepts any double; a longitude outside -180 to 180 is kept unchanged.
                 */
                public void setShop_longitude(double shop_longitude) {
                    this.shop_longitude = shop_longitude;
                }

                public String getShop_m_accounts() {
                    return shop_m_accounts;
                }

                public void setShop_m_accounts(String shop_m_accounts) {
                    this.shop_m_accounts = shop_m_accounts;
                }

                public String getShop_m_code() {
                    return shop_m_code;
                }

                public void setShop_m_code(String shop_m_code) {
                    this.shop_m_code = shop_m_code;
                }

                /**
                 * Returns 0 when unset, while the string shop_m_ getters return null, so a missing
                 * value looks different depending on the field.
                 */
                public int getShop_m_id() {
                    return shop_m_id;
                }

                public void setShop_m_id(int shop_m_id) {
                    this.shop_m_id = shop_m_id;
                }

                public String getShop_m_orgid() {
                    return shop_m_orgid;
                }

                public void setShop_m_orgid(String shop_m_orgid) {
                    this.shop_m_orgid = shop_m_orgid;
                }

                public String getShop_m_password() {
                    return shop_m_password;
                }

                public void setShop_m_password(String shop_m_password) {
                    this.shop_m_password = shop_m_password;
                }

                public String getShop_m_shopNumber() {
                    return shop_m_shopNumber;
                }

                public void setShop_m_shopNumber(String shop_m_shopNumber) {
                    this.shop_m_shopNumber = shop_m_shopNumber;
                }

                public String getShop_m_shopid() {
                    return shop_m_shopid;
                }

                public void setShop_m_shopid(String shop_m_shopid) {
                    this.shop_m_shopid = shop_m_shopid;
                }

                public String getShop_name() {
                    return shop_name;
                }

                public void setShop_name(String shop_name) {
                    this.shop_name = shop_name;
                }

                public String getShop_phone() {
                    return shop_phone;
                }

                public void setShop_phone(String shop_phone) {
                    this.shop_phone = shop_phone;
                }

                public String getShop_pic() {
                    return shop_pic;
                }

                public void setShop_pic(String shop_pic) {
                    this.shop_pic = shop_pic;
                }

                public String getShop_service_phone() {
                    return shop_service_phone;
                }

                public void setShop_service_phone(String shop_service_phone) {
                    this.shop_service_phone = shop_service_phone;
                }

                /**
                 * Returns the string as stored, with no check on its length or form.
                 */
                public String getShop_sfz_num() {
                    return shop_sfz_num;
                }

                public void setShop_sfz_num(String shop_sfz_num) {
                    this.shop_sfz_num = shop_sfz_num;
                }

                public String getShop_sfz_pic_f() {
                    return shop_sfz_pic_f;
                }

                public void setShop_sfz_pic_f(String shop_sfz_pic_f) {
                    this.shop_sfz_pic_f = shop_sfz_pic_f;
                }

                public String getShop_sfz_pic_z() {
                    return shop_sfz_pic_z;
                }

                public void setShop_sfz_pic_z(String shop_sfz_pic_z) {
                    this.shop_sfz_pic_z = shop_sfz_pic_z;
                }

                /**
                 * Returns 0 when unset, and nothing here tells that apart from a stored 0.
                 */
                public int getShop_status() {
                    return shop_status;
                }

                public void setShop_status(int shop_status) {
                    this.shop_status = shop_status;
                }

                public int getShop_type() {
                    return shop_type;
                }

                public void setShop_type(int shop_type) {
                    this.shop_type = shop_type;
                }

                /**
                 * A raw string like shop_ctime, so string order matches time order only when both
                 * values share one fixed-width format.
                 */
                public String getShop_utime() {
                    return shop_utime;
                }

                /**
                 * Stores the text as given; nothing checks that it parses as a time.
                 */
                public void setShop_utime(String shop_utime) {
                    this.shop_utime = shop_utime;
                }
            }
        }
    }
}
