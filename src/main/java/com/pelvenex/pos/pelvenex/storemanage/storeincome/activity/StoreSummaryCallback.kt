/*
 * Shows the top three entries of a rank response in StoreIncomeActivity's summary row. With code
 * "0" and at least three entries, the row is made visible, and entries 0 to 2 fill the three image
 * and name slots in order. A non-"0" code leaves the row unchanged.
 */
package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import app.net.BaseObserver
import app.res.ViewIds
import app.util.ImageLoader
import com.pelvenex.pos.pelvenex.storemanage.storeincome.bean.StatsOnlineSaleRankBean

class StoreSummaryCallback(private val activity: StoreIncomeActivity): BaseObserver<StatsOnlineSaleRankBean>() {
    override fun onPreHandle(t: StatsOnlineSaleRankBean) {
        if (t.code == "0") {
            // The size check guards the fixed indexes 0 to 2, so a two-entry list hides the row
            // instead of showing a partial ranking.
            if (t.data.size >= 3) {
                activity.findViewById<LinearLayout>(ViewIds.llRankItem).visibility = View.VISIBLE
                // A missing image or name becomes an empty string.
                ImageLoader.setImageUri(activity.findViewById<SimpleDraweeView>(ViewIds.sdv0), t.data[0].shop_account_img ?: "")
                ImageLoader.setImageUri(activity.findViewById<SimpleDraweeView>(ViewIds.sdv1), t.data[1].shop_account_img ?: "")
                ImageLoader.setImageUri(activity.findViewById<SimpleDraweeView>(ViewIds.sdv2), t.data[2].shop_account_img ?: "")

                activity.findViewById<TextView>(ViewIds.tvStore0).text = t.data[0].shop_name ?: ""
                activity.findViewById<TextView>(ViewIds.tvStore1).text = t.data[1].shop_name ?: ""
                activity.findViewById<TextView>(ViewIds.tvStore2).text = t.data[2].shop_name ?: ""
            } else {
                activity.findViewById<LinearLayout>(ViewIds.llRankItem).visibility = View.GONE
            }
        }
    }
}
