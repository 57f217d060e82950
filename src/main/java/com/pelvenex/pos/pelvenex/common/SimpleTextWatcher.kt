/*
 * Gives empty bodies for two TextWatcher callbacks, so subclasses need only implement
 * onTextChanged.
 */
package com.pelvenex.pos.pelvenex.common

import android.text.Editable
import android.text.TextWatcher

abstract class SimpleTextWatcher : TextWatcher{
    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

    }

}
