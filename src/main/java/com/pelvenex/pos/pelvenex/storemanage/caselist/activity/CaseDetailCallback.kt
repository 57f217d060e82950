/*
 * On a successful case detail response, passes the response's data to
 * CaseDetailActivity.applyDetail.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.caselist.bean.CaseDetailBean

/**
 * 获取案例单详情后的网络响应
 */
class CaseDetailCallback(private val activity: CaseDetailActivity) : BaseObserver<CaseDetailBean>() {
    override fun onSuccessData(t: CaseDetailBean) {
        activity.applyDetail(t.data)
    }
}
