package com.pelvenex.pos.pelvenex.storemanage.cache

import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsFictitiousServiceDetailBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean

/**
 * 收款流程缓存：订单号、所选服务和技师，扫码评价弹框读取
 */
object ServiceStateHolder {
    /** 最近创建的订单号 */
    @JvmField var keyword = ""
    /** true：服务来自服务详情；false：来自门店商品列表 */
    @JvmField var isEditable = false
    /** 会员收款模式（结果页隐藏扫码评价） */
    @JvmField var isRefreshing = false
    @JvmField var mechanicData: MyMechanicListBean.DataBean? = null
    @JvmField var serviceDetailData: GoodsFictitiousServiceDetailBean.DataBean? = null
    @JvmField var shopGoodsData: GoodsGetShopGoodsListBean.DataBean? = null

    fun setKeyword(k: String) { keyword = k }

    fun setEditable(b: Boolean) { isEditable = b }

    fun setRefreshing(b: Boolean) { isRefreshing = b }

    fun setMechanicData(m: MyMechanicListBean.DataBean) { mechanicData = m }

    fun setMechanicData(s: GoodsFictitiousServiceDetailBean.DataBean) { serviceDetailData = s }

    fun setMechanicData(g: GoodsGetShopGoodsListBean.DataBean) { shopGoodsData = g }
}
