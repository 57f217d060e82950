/*
 * Opens the detail screen for the tapped row of the account list.
 */
package com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class AccountItemClickListener(private val activity: AccountManageActivity) : BaseRecyclerAdapter.OnItemClickListener {

    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        // Position indexes dataList, the same list AccountIndexCallback fills, and the numeric id
        // is passed on as a string.
        AccountDetailActivity.start(activity.dataList[position].shop_account_id.toString())
    }
}
