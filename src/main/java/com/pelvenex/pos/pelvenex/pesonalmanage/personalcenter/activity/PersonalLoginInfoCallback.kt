/*
 * Handles the login index response. With code "0" it scans login_info_arr for each entry whose
 * shop_account_id equals data.login_id. It hands that entry to the activity and fills the avatar,
 * store name and user name views from it.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import app.net.BaseObserver
import app.res.ViewIds
import app.util.ImageLoader
import app.util.ShopViewHelper
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.db.bean.LoginIndexBean
import android.widget.TextView

internal class PersonalLoginInfoCallback(private val activity: PersonalCenterActivity) : BaseObserver<LoginIndexBean>() {
    override fun onPreHandle(t: LoginIndexBean) {
        if (t.code == "0") {
            t.data.login_info_arr.forEach {
                // Every matching entry is applied in list order, so if two entries match, the last
                // one's values stay on screen. With no match, the views are left as they were.
                if (t.data.login_id == it.shop_account_id) {
                    activity.setUserInfo(it)
                    ImageLoader.setImageUri(activity.findViewById<SimpleDraweeView>(ViewIds.sdvPersonal), it.shop_account_img)
                    ShopViewHelper.setStoreNameFromLogin(activity.findViewById<TextView>(ViewIds.tvStoreName), it)

                    activity.findViewById<TextView>(ViewIds.tvUserName).text = it.shop_account_name
                }
            }
        }
    }
}
