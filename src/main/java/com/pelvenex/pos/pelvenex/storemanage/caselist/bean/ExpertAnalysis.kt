package com.pelvenex.pos.pelvenex.storemanage.caselist.bean

import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

/**
 * Holds analysis text and pictures; omitted arguments take StoreFormState's current analysis
 * values when each instance is built.
 */
data class ExpertAnalysis(var content: String = StoreFormState.analysisText,
                          var pic_list: MutableList<String> = StoreFormState.analysisImages){
}
