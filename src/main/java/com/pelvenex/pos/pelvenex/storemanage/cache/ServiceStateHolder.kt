/*
 * Holds one process-wide copy of the current checkout's state: the last order code, where the
 * chosen service came from, member-checkout mode, the picked technician, and the service or shop
 * goods entry. Nothing here clears these values, so each stays until it is overwritten.
 * isFromServiceDetail tells which of serviceDetailData and shopGoodsData belongs to the current
 * flow. Java callers can use either the plain fields or the setters.
 */
package com.pelvenex.pos.pelvenex.storemanage.cache

import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsFictitiousServiceDetailBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean

/**
 * 收款流程缓存：订单号、所选服务和技师，扫码评价弹框读取
 */
object ServiceStateHolder {
    /** 最近创建的订单号 */
    @JvmField var orderCode = ""
    /** true：服务来自服务详情；false：来自门店商品列表 */
    @JvmField var isFromServiceDetail = false
    /** 会员收款模式（结果页隐藏扫码评价） */
    @JvmField var isMemberCheckout = false
    @JvmField var mechanicData: MyMechanicListBean.DataBean? = null
    @JvmField var serviceDetailData: GoodsFictitiousServiceDetailBean.DataBean? = null
    @JvmField var shopGoodsData: GoodsGetShopGoodsListBean.DataBean? = null

    fun setOrderCode(k: String) { orderCode = k }

    fun setFromServiceDetail(b: Boolean) { isFromServiceDetail = b }

    fun setMemberCheckout(b: Boolean) { isMemberCheckout = b }

    fun setMechanicData(m: MyMechanicListBean.DataBean) { mechanicData = m }

    fun setServiceDetail(s: GoodsFictitiousServiceDetailBean.DataBean) { serviceDetailData = s }

    fun setShopGoods(g: GoodsGetShopGoodsListBean.DataBean) { shopGoodsData = g }
}
