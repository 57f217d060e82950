package com.pelvenex.pos.pelvenex.storemanage.analysis

import com.pelvenex.pos.pelvenex.common.SimpleTextWatcher
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class ProcessTextWatcher : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Whole field text goes to StoreFormState.processText on each change; null becomes "".
        StoreFormState.processText = s?.toString() ?: ""
    }
}
