package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * Pairs process text with a picture list, each defaulting to StoreFormState's process values at
 * construction time.
 */
data class OperateProcess(var content: String = StoreFormState.processText,
                          var pic_list: MutableList<String> = StoreFormState.processImages) {


}
