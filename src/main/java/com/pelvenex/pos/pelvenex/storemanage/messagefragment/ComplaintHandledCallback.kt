/*
 * Fills the fragment's status "2" complaint list from a complaintIndex response.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.ComplaintIndexBean

class ComplaintHandledCallback(private val fragment: ComplaintFragment) :
    BaseObserver<ComplaintIndexBean>() {
    override fun onPreHandle(t: ComplaintIndexBean) {
        // Clearing first makes each response replace the shown items instead of adding to them.
        fragment.handledList.clear()
        fragment.handledList.addAll(t.data)
        fragment.handledRvAdapter.notifyDataSetChanged()
    }
}
