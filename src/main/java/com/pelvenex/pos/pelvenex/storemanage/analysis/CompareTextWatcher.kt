package com.pelvenex.pos.pelvenex.storemanage.analysis

import com.pelvenex.pos.pelvenex.common.SimpleTextWatcher
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class CompareTextWatcher : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Each edit overwrites StoreFormState.compareText with the whole text; null becomes an
        // empty string.
        StoreFormState.compareText = s?.toString() ?: ""
    }
}
