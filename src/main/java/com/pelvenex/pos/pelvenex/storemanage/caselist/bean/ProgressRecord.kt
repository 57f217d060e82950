package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * Pairs record text with pictures, defaulting from StoreFormState's process-record fields,
 * distinct from OperateProcess's process fields.
 */
data class ProgressRecord(var content: String = StoreFormState.processRecordText,
                          var pic_list: MutableList<String> = StoreFormState.processRecordImages) {


}
