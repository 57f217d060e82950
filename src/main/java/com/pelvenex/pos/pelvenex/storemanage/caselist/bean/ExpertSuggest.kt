package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * Holds suggestion text and pictures; omitted arguments read StoreFormState's suggest values at
 * each construction, not once.
 */
data class ExpertSuggest(var content: String  = StoreFormState.suggestText,
                         var pic_list: MutableList<String> = StoreFormState.suggestImages) {


}
