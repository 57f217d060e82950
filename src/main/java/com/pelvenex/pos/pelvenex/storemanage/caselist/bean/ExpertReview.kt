package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * Pairs comment text with pictures, defaulting each from StoreFormState's comment fields whenever
 * constructed.
 */
data class ExpertReview(var content: String  = StoreFormState.commentText,
                        var pic_list: MutableList<String> = StoreFormState.commentImages ) {
}
