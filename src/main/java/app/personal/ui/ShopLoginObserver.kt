/*
 * Reacts to store-change emissions by selecting the current login entry again and refreshing the
 * fragment's store name label.
 */
package app.personal.ui

import android.widget.TextView
import androidx.lifecycle.Observer
import app.res.ViewIds
import app.order.events.UserStore
import app.util.SessionStore
import app.util.ShopViewHelper
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean

class ShopLoginObserver(private val fragment: HomeStoreFragment) : Observer<LoginDataBean.LoginInfoArrBean> {
    override fun onChanged(t: LoginDataBean.LoginInfoArrBean) {
        val loginData = UserStore.loginData
        // Compares each entry's shop_account_id with SessionStore.shopAccountId. With no match
        // nothing changes. With duplicates the last match stays in UserStore.loginInfo, since the
        // loop never breaks.
        for (loginInfo in loginData.login_info_arr) {
            val loginInfoShopAccountId = loginInfo.shop_account_id
            val shopAccountId = SessionStore.shopAccountId
            if (loginInfoShopAccountId == shopAccountId) {
                UserStore.loginInfo = loginInfo
                val tvStoreName = fragment.requireView().findViewById<TextView>(ViewIds.tvStoreName)
                ShopViewHelper.setStoreName(tvStoreName)
            }
        }
    }
}
