/*
 * On a code "0" response, replaces VipUserHobbyFragment.buyRecords with the returned data and
 * tells the fragment's adapter to redraw; other codes leave the list untouched.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyBuyRecordBean

class BuyRecordCallback(private val fragment: VipUserHobbyFragment) : BaseObserver<MyBuyRecordBean>() {
    override fun onSuccessData(t: MyBuyRecordBean) {
        when (t.code) {
            "0" -> {
                fragment.buyRecords.clear()
                fragment.buyRecords.addAll(t.data)
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
