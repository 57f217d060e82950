/*
 * Loads and stores login data through the Room DAO and copies it into UserStore; restoreLogin
 * picks the active shop's login info from the stored list.
 */
package com.pelvenex.pos.pelvenex.db

import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean
import app.order.events.UserStore
import app.util.SessionStore

object LoginDataManager {

    private var firstLogin: Boolean = true

    private val db by lazy { HFDateBase.getDatabase() }

    private val loginIndexDao by lazy { db.getLoginIndexDao() }

    fun restoreLogin(loginId: Int): Boolean {
        // getLoginData has already set loginInfo to the first entry, and this block may replace
        // it. Example: with SessionStore.shopAccountId 7 and entries for shops 3 and 7, shop 7 is
        // selected; if none match, the first entry stays.
        getLoginData(loginId)?.let {
            UserStore.loginData = it
            if (SessionStore.shopAccountId == -1 && it.login_info_arr.isNotEmpty()) {
                UserStore.shopAccountId = it.login_info_arr[0].shop_account_id
                UserStore.loginInfo = it.login_info_arr[0]
            } else {
                it.login_info_arr.forEach {
                    if (it.shop_account_id == SessionStore.shopAccountId){
                        UserStore.loginInfo = it
                    }
                }
            }
            return true
        }
        return false
    }

    fun saveLogin(bean: LoginDataBean) {
        bean.is_login = 1
        firstLogin = false
        loginIndexDao.insertAll(bean)
    }

    fun getLoginData(loginId: Int): LoginDataBean? {
        val loginData = loginIndexDao.getLoginData(loginId)
        // A missing row or an empty list yields a fresh default LoginInfoArrBean.
        val element = loginData?.login_info_arr?.getOrNull(0) ?: LoginDataBean.LoginInfoArrBean()
        UserStore.loginInfo = element
        return loginData
    }

    fun updateLoginData(bean: LoginDataBean) {
        UserStore.loginData = bean
        loginIndexDao.insert(bean)
    }
}
