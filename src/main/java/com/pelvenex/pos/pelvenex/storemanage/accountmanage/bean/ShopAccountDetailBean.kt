package com.pelvenex.pos.pelvenex.storemanage.accountmanage.bean

import com.pelvenex.pos.pelvenex.base.BaseBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean

/** Serializable with its account, so ModifyAccountActivity can receive it in an Intent. */
class ShopAccountDetailBean(var data: MyMechanicListBean.DataBean = MyMechanicListBean.DataBean()) : BaseBean()
