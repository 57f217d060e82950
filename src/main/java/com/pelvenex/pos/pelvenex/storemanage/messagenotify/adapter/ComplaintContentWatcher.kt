/*
 * Text watcher that copies the field's whole text into its adapter's single shared reply value on
 * every change; the before and after callbacks do nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter

import android.text.Editable
import android.text.TextWatcher

class ComplaintContentWatcher internal constructor(private val adapter: UnhandledComplaintAdapter) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is stored as an empty string.
        val content = s?.toString() ?: ""
        adapter.setContent(content)
    }

}
