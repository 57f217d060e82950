/*
 * Routes taps on the six-item store menu grid to their activities by adapter position, checking
 * shop_account_level before some of them. The level is read from UserStore.loginInfo, which
 * ShopLoginObserver replaces on a store change, so the check uses the store selected at tap time.
 */
package app.personal.ui

import android.content.Intent
import app.order.events.UserStore
import app.util.showToast
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity.AccountManageActivity
import com.pelvenex.pos.pelvenex.storemanage.caselist.activity.CaseActivity
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.activity.CouponActivitiesActivity
import com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity.DataAnalysisActivity
import com.pelvenex.pos.pelvenex.storemanage.evaluate.activity.EvaluateActivity
import com.pelvenex.pos.pelvenex.storemanage.storeincome.activity.StoreIncomeActivity

class StoreMenuClickListener(private val fragment: HomeStoreFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // Positions follow the storeNames order in HomeStoreFragment. Reordering that array
        // without this when sends taps to the wrong page, and any position above 5 does nothing.
        when (position) {
            0 -> {
                // Shop accounts of level 1 may not open this page
                val level = UserStore.loginInfo.shop_account_level
                if (level != 1) {
                    fragment.startActivity(Intent(fragment.context, StoreIncomeActivity::class.java))
                } else {
                    showToast("你没有此功能操作权限")
                }
            }
            1 -> {
                val level = UserStore.loginInfo.shop_account_level
                if (level != 1) {
                    fragment.startActivity(Intent(fragment.context, DataAnalysisActivity::class.java))
                } else {
                    showToast("你没有此功能操作权限")
                }
            }
            // Positions 2 to 4 open with no level check.
            2 -> fragment.startActivity(Intent(fragment.context, EvaluateActivity::class.java))
            3 -> fragment.startActivity(Intent(fragment.context, CaseActivity::class.java))
            4 -> fragment.startActivity(Intent(fragment.context, CouponActivitiesActivity::class.java))
            5 -> {
                // Position 5 uses the same rule as 0 and 1, so level 1 is the only level turned
                // away, while levels 0, 2 or higher pass.
                val level = UserStore.loginInfo.shop_account_level
                if (level != 1) {
                    fragment.startActivity(Intent(fragment.context, AccountManageActivity::class.java))
                } else {
                    showToast("你没有此功能操作权限")
                }
            }
        }
    }
}
