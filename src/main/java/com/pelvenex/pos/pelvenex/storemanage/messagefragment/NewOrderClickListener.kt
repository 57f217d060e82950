/*
 * On a click, marks an unread new-order message as read, both locally and on the server, then
 * opens OrderActivity. hasRead is set before the request is sent, so repeated clicks send no
 * further requests. The shown code does not reset the flag if the request fails.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import android.content.Intent

import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderActivity

internal class NewOrderClickListener(private val fragment: MessageNewOrderFragment) : BaseRecyclerAdapter.OnItemClickListener {
    override fun onItemClick(holder: BaseViewHolder2, position: Int) {
        val dataBean = fragment.mList[position]
        if (!dataBean.hasRead) {
            dataBean.hasRead = true
            fragment.markOrderRead(dataBean.order_code)
        }
        // OrderActivity opens on every click, whether or not the item was already read.
        fragment.startActivity(Intent(fragment.context, OrderActivity::class.java))
    }
}
