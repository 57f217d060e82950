/*
 * Refreshes the personal center header each time the observed login-info value changes. On every
 * call it rewrites the avatar, the store name and the user name views of PersonalCenterActivity.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.widget.TextView
import androidx.lifecycle.Observer
import app.order.events.UserStore
import app.res.ViewIds
import app.util.ImageLoader
import app.util.ShopViewHelper
import app.util.logWarn
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean

internal class PersonalCenterInfoObserver<T>(private val activity: PersonalCenterActivity) : Observer<LoginDataBean.LoginInfoArrBean> {
    override fun onChanged(bean: LoginDataBean.LoginInfoArrBean) {
        // The avatar and the user name come from UserStore.loginInfo, not from the bean passed in.
        // Only the store name uses the bean, so the header draws on two sources.
        ImageLoader.setImageUri(activity.findViewById<SimpleDraweeView>(ViewIds.sdvPersonal), UserStore.loginInfo.shop_account_img)
        logWarn("GlobalValue.loginFirstBean.shopInfo.shop_account_img = ${UserStore.loginInfo.shop_account_img}")
        ShopViewHelper.setStoreNameFromLogin(activity.findViewById<TextView>(ViewIds.tvStoreName), bean)
        activity.findViewById<TextView>(ViewIds.tvUserName).text = UserStore.loginInfo.shop_account_name
    }
}
