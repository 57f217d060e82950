/*
 * Refreshes the personal screen's header when the store selection changes. It ignores the emitted
 * value and looks up, in UserStore.loginData, the entry whose shop_account_id equals
 * SessionStore.shopAccountId. It then makes that entry UserStore.loginInfo and redraws the avatar
 * and store name.
 */
package app.personal.ui

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.order.events.UserStore
import app.res.ViewIds
import app.util.ImageLoader
import app.util.SessionStore
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean

internal class ShopInfoObserver(private val fragment: PersonalManageFragment) : Observer<LoginDataBean.LoginInfoArrBean> {
    override fun onChanged(t: LoginDataBean.LoginInfoArrBean?) {
        for (loginInfo in UserStore.loginData.login_info_arr) {
            // With no match nothing changes. The name format matches initView, giving "Alpha
            // (Gold)", or just "Alpha" when the level is null or empty.
            if (loginInfo.shop_account_id == SessionStore.shopAccountId) {
                UserStore.loginInfo = loginInfo
                ImageLoader.setImageUri(fragment.requireView().findViewById<SimpleDraweeView>(ViewIds.sdvAvatar), UserStore.loginInfo.shop_account_img)
                fragment.requireView().findViewById<TextView>(ViewIds.tvStoreName).text = UserStore.loginInfo.shop_account_name + (if (UserStore.loginInfo.shop_account_melevel_str.isNullOrEmpty()) "" else "  (" + UserStore.loginInfo.shop_account_melevel_str + ")")
            }
        }
    }
}
