package com.pelvenex.pos.pelvenex.storemanage.state

/**
 * 收款成功监听（只保留最后设置的一个）
 */
object SuccessHolder {
    interface SuccessListener { fun onSuccess() }

    @JvmField
    var listener: SuccessListener? = null

    fun setListener(l: SuccessListener) { listener = l }
}
