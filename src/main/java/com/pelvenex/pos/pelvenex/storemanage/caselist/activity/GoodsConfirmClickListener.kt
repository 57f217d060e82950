/*
 * Writes the goods picker's checked state into the shared StoreFormState and then closes the
 * picker.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * 添加商品确认按钮
 */
class GoodsConfirmClickListener(private val activity: CaseChoiceGoodsServiceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Checked entries of goodsList become skuList as good_id strings, and the old list is
        // cleared first, so unchecking every entry leaves skuList empty.
        val skuIds = ArrayList<String>()
        StoreFormState.goodsList.forEach {
            if (it.isChecked) {
                skuIds.add(it.good_id.toString())
            }
        }
        StoreFormState.skuList.clear()
        StoreFormState.skuList.addAll(skuIds)

        // serviceList is built the same way, but from selectedGoods rather than goodsList.
        val serviceIds = ArrayList<String>()
        StoreFormState.selectedGoods.forEach {
            if (it.isChecked) {
                serviceIds.add(it.good_id.toString())
            }
        }
        StoreFormState.serviceList.clear()
        StoreFormState.serviceList.addAll(serviceIds)

        activity.finish()
    }
}
