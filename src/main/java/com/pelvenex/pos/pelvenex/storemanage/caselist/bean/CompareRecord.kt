/*
 * Pairs text content with a picture list, defaulting both from StoreFormState's compare fields at
 * construction time.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

data class CompareRecord(var content: String = StoreFormState.compareText,
                         var pic_list: MutableList<String> = StoreFormState.compareImages) {


}
