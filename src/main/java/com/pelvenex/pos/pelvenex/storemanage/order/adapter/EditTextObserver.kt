/*
 * Copies each observed string into the wrapped EditText, replacing the text it held.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.widget.EditText
import androidx.lifecycle.Observer

class EditTextObserver<T>(private val editText: EditText) : Observer<String> {
    override fun onChanged(t: String?) {
        editText.setText(t)
    }
}
