/*
 * Opens the detail screen for a tapped purchase row, using the purchase_id, as a string, of the
 * activity's goodsList entry at that position.
 */
package com.pelvenex.pos.pelvenex.storemanage.purchase.activity

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class PurchaseItemClickListener(private val activity: PurchaseActivity) : BaseRecyclerAdapter.OnItemClickListener {

        override fun onItemClick(holder: BaseViewHolder2, position: Int) {
            PurchaseDetailActivity.start(activity.goodsList[position].purchase_id.toString())
        }
}
