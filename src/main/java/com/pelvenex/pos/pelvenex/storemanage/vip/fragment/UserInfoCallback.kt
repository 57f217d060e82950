/*
 * Passes the data of a base-info response with code "0" to
 * VipDetailBaseInfoFragment.buildUserInfoList; other codes are ignored here.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyBaseInfoBean

class UserInfoCallback(private val fragment: VipDetailBaseInfoFragment) : 
    BaseObserver<MyBaseInfoBean>() {
    override fun onSuccessData(t: MyBaseInfoBean) {
        when (t.code) {
            "0" -> fragment.buildUserInfoList(t.data)
        }
    }
}
