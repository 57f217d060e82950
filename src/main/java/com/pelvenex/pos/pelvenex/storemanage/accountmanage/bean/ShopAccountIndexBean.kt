package com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean

import com.pelvenex.pos.pelvenex.base.BaseBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean

/** The accounts come in the same shape as my/mechanicList's. */
class ShopAccountIndexBean(var data: ArrayList<MyMechanicListBean.DataBean> = arrayListOf()) : BaseBean()
