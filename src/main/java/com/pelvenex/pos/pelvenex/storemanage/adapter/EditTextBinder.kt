/*
 * Replaces the bound EditText's whole text with each string the observed source emits.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import android.widget.EditText
import androidx.lifecycle.Observer

internal class EditTextBinder(private val text: EditText) : Observer<String> {

    override fun onChanged(s: String?) {
        text.setText(s)
    }
}
