/*
 * Handles item clicks from a BaseRecyclerAdapter by doing nothing, for lists whose rows should not
 * react to taps.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class NoOpItemClickListener : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
    }
}
