/*
 * Copies the text into StoreFormState.diagnosis on every change; null text becomes an empty
 * string.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import com.pelvenex.pos.pelvenex.common.SimpleTextWatcher
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class SearchTextWatcher : SimpleTextWatcher() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        val str = s?.toString() ?: ""
        StoreFormState.diagnosis = str

    }
}
