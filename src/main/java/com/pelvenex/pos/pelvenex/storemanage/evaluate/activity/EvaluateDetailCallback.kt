package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import com.pelvenex.pos.pelvenex.bean.ReplyBean
import com.pelvenex.pos.pelvenex.storemanage.detail.ContentInfoBean
import app.net.BaseObserver

class EvaluateDetailCallback(private val activity: EvaluateDetailActivity) : BaseObserver<ContentInfoBean>() {
    /**
     * There is no code check here. The detail is bound, then rebuilt with one reply row per
     * comment_img entry. The rows reply under the id the screen was opened with: data.id carries
     * the goods score that bindDetail shows.
     */
    override fun onPreHandle(t: ContentInfoBean) {
        activity.bindDetail(t.data)
        activity.replyList.clear()
        for (reply in t.data.comment_img) {
            activity.replyList.add(ReplyBean(reply, activity.evaluateId))
        }

        activity.mAdapter.notifyDataSetChanged()
    }

}
