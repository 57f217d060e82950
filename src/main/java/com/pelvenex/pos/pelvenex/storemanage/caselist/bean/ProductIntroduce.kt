package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * Holds product text and pictures; omitted arguments take StoreFormState's current product values
 * whenever an instance is created.
 */
data class ProductIntroduce(var content: String = StoreFormState.productText,
                            var pic_list: MutableList<String> = StoreFormState.productImages) {


}
