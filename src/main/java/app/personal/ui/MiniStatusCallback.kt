/*
 * Network callback for the sell-mini-status request started by HomeStoreFragment, routing each
 * reply to that fragment's ranking row.
 */
package app.personal.ui

import android.view.View
import android.widget.LinearLayout
import app.res.ViewIds
import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.GetSellMiniStatusBean

class MiniStatusCallback(private val fragment: HomeStoreFragment) : BaseObserver<GetSellMiniStatusBean>() {
    override fun onPreHandle(t: GetSellMiniStatusBean) {
        // Codes other than "0" hide the row here. showMiniStatus still rechecks the data size.
        if (t.code == "0") {
            HomeStoreFragment.updateMiniStatus(fragment, t)
        } else {
            val llRankItem = fragment.requireView().findViewById<LinearLayout>(ViewIds.llRankItem)
            llRankItem.visibility = View.INVISIBLE
        }
    }
}
