package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.view.View
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * 添加商品确认按钮
 */
class GoodsConfirmClickListener(private val activity: CaseChoiceGoodsServiceActivity) : View.OnClickListener {
    override fun onClick(v: View?) {

        // Overwrites skuList with the checked goods ids; nothing checked leaves it empty.
        val goodsList1 = ArrayList<String>()
        StoreFormState.goodsList.forEach {
            if (it.isChecked) {
                goodsList1.add(it.good_id.toString())
            }
        }
        StoreFormState.skuList.clear()
        StoreFormState.skuList.addAll(goodsList1)

        // serviceList is rebuilt the same way from the checked entries of selectedGoods.
        val goodsList2 = ArrayList<String>()
        StoreFormState.selectedGoods.forEach {
            if (it.isChecked) {
                goodsList2.add(it.good_id.toString())
            }
        }
        StoreFormState.serviceList.clear()
        StoreFormState.serviceList.addAll(goodsList2)

        activity.finish()
    }
}
