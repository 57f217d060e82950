package com.pelvenex.pos.pelvenex.storemanage.state

/**
 * 下单页刷新监听（只保留最后设置的一个）
 */
object OrderRefreshHolder {
    interface RefreshListener { fun onRefresh() }

    @JvmField
    var listener: RefreshListener? = null

    fun setListener(l: RefreshListener) { listener = l }
}
