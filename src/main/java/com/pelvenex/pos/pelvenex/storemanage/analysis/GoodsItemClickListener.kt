/*
 * Toggles a goods row's checked flag on tap, keeps StoreFormState.pickedCount in step, and copies
 * the fragment's list into StoreFormState.goodsList.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import app.util.showToast
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class GoodsItemClickListener(private val fragment: GoodsChoiceFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        val item = fragment.dataList[position]
        if (item.isChecked) {
            item.isChecked = false
            StoreFormState.pickedCount--
        } else {
            // The cap of 5 is shared with service picks through StoreFormState.pickedCount;
            // unchecking always frees a slot.
            if (StoreFormState.pickedCount >= 5) {
                showToast("商品或服务最多不能超过5个")
                return
            }
            item.isChecked = true
            StoreFormState.pickedCount++
        }
        // The whole list is copied, unchecked rows included. When pickedCount is at 5, tapping an
        // unchecked row returns early, so neither this copy nor the row changes.
        StoreFormState.goodsList.clear()
        StoreFormState.goodsList.addAll(fragment.dataList)
        fragment.selectedServiceRvAdapter.notifyItemChanged(position)
    }
}
