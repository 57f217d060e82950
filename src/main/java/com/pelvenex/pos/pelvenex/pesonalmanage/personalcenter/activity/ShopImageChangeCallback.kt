/*
 * Runs after the server accepts a new shop image: it shows a toast, writes imgUrl into the current
 * login info and into every stored account with the same shop_account_id, then saves the updated
 * login data.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import app.net.BaseObserver
import app.order.events.UserStore
import app.util.showToast
import com.pelvenex.pos.pelvenex.base.BaseBean
import com.pelvenex.pos.pelvenex.db.LoginDataManager

/**
 * 店铺头像更换回调
 *
 */
class ShopImageChangeCallback(private val imgUrl: String) : BaseObserver<BaseBean>() {

    override fun onSuccessData(t: BaseBean) {
        showToast("更换成功")
        UserStore.loginInfo.shop_account_img = imgUrl
        for (bean in UserStore.loginData.login_info_arr) {
            if (bean.shop_account_id == UserStore.loginInfo.shop_account_id) {
                bean.shop_account_img = imgUrl
            }
        }
        LoginDataManager.updateLoginData(UserStore.loginData)
    }

}
