/*
 * Lists new-order messages. initView sets up the RecyclerView over mList. initData requests the
 * messages with NewOrderObserver, which fills mList and refreshes mAdapter. initListener attaches
 * NewOrderClickListener, which calls markOrderRead for unread items, and that request reports its
 * result through MarkReadObserver as an event.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.res.ViewIds
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter.NewOrderMessageAdapter
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.MessageNewOrderBean

class MessageNewOrderFragment : BaseLayoutFragment() {
    override fun getLayoutId(): Int = R.layout.layout_recyclerview

    internal lateinit var mAdapter: NewOrderMessageAdapter
    /**
     * Filled only by NewOrderObserver, which clears it before adding. The click listener reads
     * items from it by position.
     */
    internal val mList = ArrayList<MessageNewOrderBean.DataBean>()


    private fun loadOrders() {
        subscribe(ApiClient.apiService.messageNewOrder(), NewOrderObserver(this))
    }

    internal fun markOrderRead(orderCode: String) {
        // Each call creates a new observer and changes no local state; the caller is the one that
        // flags the item as read.
        subscribe(ApiClient.apiService.readOrderMessage(orderCode), MarkReadObserver())
    }

    override fun initData() {
        loadOrders()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener(NewOrderClickListener(this))
    }

    override fun initView() {
        val view = requireView().findViewById<RecyclerView>(ViewIds.layoutRv)
        view.layoutManager = LinearLayoutManager(context)
        mAdapter = NewOrderMessageAdapter(mList)
        requireView().findViewById<RecyclerView>(ViewIds.layoutRv).adapter = mAdapter

    }
}
