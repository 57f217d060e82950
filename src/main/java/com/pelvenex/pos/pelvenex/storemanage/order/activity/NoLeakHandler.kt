/*
 * Handler bound to the Looper of the thread that creates it. It runs posted Runnables and passes
 * every message to the base Handler without any handling of its own.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message

/**
 * 仅交给父类处理消息的 Handler
 */
@SuppressLint("HandlerLeak")
class NoLeakHandler internal constructor() : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
    }

}
