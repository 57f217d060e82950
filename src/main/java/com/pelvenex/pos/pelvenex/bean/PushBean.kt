package com.pelvenex.pos.pelvenex.bean

/**
 * type names the push (for example "POS_USER_PAY"); the other fields say which order or user it is about.
 */
class PushBean(
    @JvmField var type: String = "",
    @JvmField var order_type: Int = 0,
    @JvmField var order_code: String = "",
    @JvmField var user_id: String = ""
)
