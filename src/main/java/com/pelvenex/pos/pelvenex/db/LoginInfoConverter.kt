/*
 * Lets Room store the login info list as one JSON text column, using Gson with LoginInfoListToken
 * to keep the element type when reading back.
 */
package com.pelvenex.pos.pelvenex.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean

class LoginInfoConverter {
    @TypeConverter
    fun fromJson(jsonStr: String?): ArrayList<LoginDataBean.LoginInfoArrBean>? {
        val gson = Gson()
        return gson.fromJson(jsonStr, LoginInfoListToken().type)
    }

    @TypeConverter
    fun toJson(logins: ArrayList<LoginDataBean.LoginInfoArrBean>?): String? {
        val gson = Gson()
        return gson.toJson(logins)
    }
}
