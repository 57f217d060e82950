/*
 * Copies the third password field into activity.confirmPassword on every edit and has
 * AccountSafeActivity recompute its state; only onTextChanged does any work.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.personalcenter.activity

import android.text.Editable
import android.text.TextWatcher

internal class AccountSafeThirdInputWatcher(private val activity: AccountSafeActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val string = sequence?.toString() ?: ""
        // A null sequence becomes "", so confirmPassword is never set to null from here.
        activity.confirmPassword = string
        activity.refreshState()
    }

}
