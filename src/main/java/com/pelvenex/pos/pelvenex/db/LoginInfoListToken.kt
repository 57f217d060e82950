/*
 * Carries the full generic list type for Gson deserialization.
 */
package com.pelvenex.pos.pelvenex.db

import com.google.gson.reflect.TypeToken
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean

internal class LoginInfoListToken : TypeToken<ArrayList<LoginDataBean.LoginInfoArrBean>>()
