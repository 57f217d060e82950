/*
 * Passes order_user_phone from the bean captured at bind time to StatusBarHelper.dialPhone on each
 * click of the bound view.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import android.view.View
import app.util.StatusBarHelper
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.OrderMyBean

/**
 * 点击用户名时传入用户电话
 */
internal class UserPhoneClickListener(private val bean: OrderMyBean.DataBeanX.DataBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        StatusBarHelper.dialPhone(bean.order_user_phone)
    }
}
