/*
 * Toggles a service row's checked flag on tap, adjusts the pick count shared with goods, and
 * copies the fragment's list into StoreFormState.selectedGoods.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import app.util.showToast
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class ServiceItemClickListener(private val fragment: ServiceChoiceFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {

        val item = fragment.dataList[position]

        if (item.isChecked) {
            item.isChecked = false
            // Unchecking frees a slot: at 5 picks this leaves 4, so the next tap on an unchecked
            // row is accepted.
            StoreFormState.pickedCount--
        } else {

            // This shares the 5-item cap with goods picks through StoreFormState.pickedCount; a
            // rejected tap changes nothing.
            if (StoreFormState.pickedCount >= 5) {
                showToast("商品或服务最多不能超过5个")
                return
            }

            item.isChecked = true
            StoreFormState.pickedCount++
        }

        // All rows are copied, checked or not, and the list is rebuilt on each accepted tap.
        StoreFormState.selectedGoods.clear()
        StoreFormState.selectedGoods.addAll(fragment.dataList)

        fragment.selectedServiceRvAdapter.notifyItemChanged(position)
    }
}
