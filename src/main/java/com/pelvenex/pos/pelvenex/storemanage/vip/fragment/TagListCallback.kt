/*
 * Observes the tag list request made in VipDetailBaseInfoFragment.initData; it holds no fragment
 * reference, and its onSuccessData changes no state for any code.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyGetTagListBean

class TagListCallback : BaseObserver<MyGetTagListBean>() {
    override fun onSuccessData(t: MyGetTagListBean) {
        when (t.code) {
            "0" -> { // 标签集合
            }
        }
    }
}
