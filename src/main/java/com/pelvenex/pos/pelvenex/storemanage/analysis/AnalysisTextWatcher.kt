package com.pelvenex.pos.pelvenex.storemanage.analysis

import com.pelvenex.pos.pelvenex.common.SimpleTextWatcher
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class AnalysisTextWatcher : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Whole text is copied into StoreFormState.analysisText on each change; null becomes "".
        StoreFormState.analysisText = s?.toString() ?: ""
    }
}
