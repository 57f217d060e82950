/*
 * Defines the login record stored by Room in table login_index_data, keyed by the user_id column,
 * together with the nested account and shop data it carries. A LoginDataBean holds an integer
 * login flag and a list of account entries, and each entry embeds one shop description, so one
 * saved row reaches all account and shop fields through that list. Every class implements
 * Serializable, so the whole tree can be written with Java serialization. Data-class equality
 * compares every property, including the nested list and shop objects.
 */
package com.pelvenex.pos.pelvenex.db.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 登录
 */
@Entity(tableName = "login_index_data")
data class LoginDataBean(
        @PrimaryKey @ColumnInfo(name = "user_id") var login_id: Int = 0,
        @JvmField @ColumnInfo(name = "_is_login") var is_login: Int = 0,
        var login_info_arr: ArrayList<LoginInfoArrBean> = arrayListOf()
) : Serializable {

    /**
     * One account entry inside login_info_arr. Every property has a default, so Kotlin also emits
     * a no-argument constructor on the JVM, and a fresh entry has zeros, empty strings and a blank
     * ShopInfoBean rather than null. The shop_id, business_id and category_id values here and the
     * matching fields in shopInfo are separate properties, and nothing in this class keeps them
     * equal.
     */
    data class LoginInfoArrBean(
            var shop_account_id: Int = 0,
            var shop_id: Int = 0,
            var business_id: Int = 0,
            var shop_account_username: String = "",
            var shop_account_name: String = "",
            var shop_account_level: Int = 0,
            var shop_account_level_power: String = "",
            var shop_account_mechanic: Int = 0,
            var category_id: Int = 0,
            var shop_account_melevel: Int = 0,
            var shop_account_melevel_str: String = "",
            var shop_account_number: Int = 0,
            var shop_account_power: Int = 0,
            var shop_account_purchase: Int = 0,
            var shop_account_phone: String = "",
            var shop_account_birth: String = "",
            var shop_account_city: String = "",
            var shop_account_adress: String = "",
            var shop_account_sex: Int = 0,
            var shop_account_img: String = "",
            var shop_account_ctime: String = "",
            var shop_account_utime: String = "",
            var shop_account_status: Int = 0,
            var shopInfo: ShopInfoBean = ShopInfoBean()
    ) : Serializable {

        /**
         * Shop details nested in an account entry, also repeating account fields such as
         * shop_account_username. Several status-like fields, for example shop_status and
         * shop_is_use, are strings, so they compare as text, not numbers. The category_id list
         * starts empty, not null.
         */
        data class ShopInfoBean(
                var shop_id: Int = 0,
                var business_id: Int = 0,
                var shop_account_id: Int = 0,
                var bind_card_id: Int = 0,
                var category_name: String = "",
                var shop_name: String = "",
                var shop_brand_name: String = "",
                var shop_pic: String = "",
                var shop_address: String = "",
                var shop_type: Int = 0,
                var shop_corporation: String = "",
                var shop_phone: String = "",
                var shop_sfz_num: String = "",
                var shop_sfz_pic_z: String = "",
                var shop_sfz_pic_f: String = "",
                var shop_licence_num: String = "",
                var shop_licence_pic: String = "",
                var admin_user_id: Int = 0,
                var admin_user_name: String = "",
                var shop_m_id: Int = 0,
                var shop_m_shopNumber: String = "",
                var shop_m_orgid: String = "",
                var shop_m_code: String = "",
                var shop_m_shopid: String = "",
                var shop_m_accounts: String = "",
                var shop_m_password: String = "",
                var shop_logo: String = "",
                var shop_longitude: String = "",
                var shop_latitude: String = "",
                var city_code: String = "",
                var city_name: String = "",
                var address_code: String = "",
                var address_string: String = "",
                var shop_service_phone: String = "",
                var shop_cycle: String = "",
                var shop_hours: String = "",
                var shop_bespeak_cycle: String = "",
                var shop_bespeak_hours: String = "",
                var shop_introduce: String = "",
                var shop_ctime: String = "",
                var shop_utime: String = "",
                var shop_is_use: String = "",
                var shop_status: String = "",
                var shop_account_username: String = "",
                var shop_account_name: String = "",
                var shop_account_phone: String = "",
                var shop_account_img: String = "",
                var business_username: String = "",
                var business_phone: String = "",
                var category_id: List<Int> = arrayListOf()
        ) : Serializable
    }
}
