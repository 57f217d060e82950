/*
 * Fills the status "1" complaint list and publishes its count.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import app.order.events.EventHub
import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean

class ComplaintUnHandleCallback(private val fragment: ComplaintFragment) :
    BaseObserver<ComplaintIndexBean>() {
    override fun onPreHandle(t: ComplaintIndexBean) {
        fragment.unHandleList.clear()
        fragment.unHandleList.addAll(t.data)
        // Posts the server's pagination total, which can be larger than the number of items in
        // this response's data.
        EventHub.msgComplaintUnHandleSize.postValue(t.pagination.total)
        fragment.unHandleRvAdapter.notifyDataSetChanged()
    }
}
