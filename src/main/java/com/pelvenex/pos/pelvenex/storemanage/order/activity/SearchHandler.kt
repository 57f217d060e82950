/*
 * Handler bound to the creating thread's Looper that adds no message handling beyond the base
 * class.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

@SuppressLint("HandlerLeak")
class SearchHandler : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }
}
