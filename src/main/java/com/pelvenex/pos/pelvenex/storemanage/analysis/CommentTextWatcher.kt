package com.pelvenex.pos.pelvenex.storemanage.analysis

import com.pelvenex.pos.pelvenex.common.SimpleTextWatcher
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class CommentTextWatcher : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Every change replaces StoreFormState.commentText with the full text; null is stored as
        // "".
        StoreFormState.commentText = s?.toString() ?: ""
    }
}
