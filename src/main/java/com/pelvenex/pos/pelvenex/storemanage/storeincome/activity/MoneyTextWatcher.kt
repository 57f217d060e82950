package com.pelvenex.pos.pelvenex.storemanage.storeincome.activity

import android.text.Editable
import android.text.TextWatcher

//监听金额输入框改变
class MoneyTextWatcher(private val activity: WithDrawActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Every edit overwrites activity.money with the raw, unvalidated text; a cleared field gives
        // "", not "0".
        activity.money = s?.toString() ?: "0"
    }

}
