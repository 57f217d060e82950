/*
 * On every edit, keeps LoginActivity.phoneNum equal to the phone field, turning a null sequence
 * into an empty string, then refreshes the login button's look.
 */
package com.pelvenex.pos.pelvenex.login.activity

import android.text.Editable
import android.text.TextWatcher

internal class PhoneTextWatcher(private val activity: LoginActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.phoneNum = s?.toString() ?: ""
        activity.updateLoginButton()
    }
}
