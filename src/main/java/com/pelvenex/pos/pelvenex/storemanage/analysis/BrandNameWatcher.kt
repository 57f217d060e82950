/*
 * Copies the field's full text into StoreFormState.customerName on every change, storing an empty
 * string when the text is null.
 */
package com.pelvenex.pos.pelvenex.storemanage.analysis

import com.pelvenex.pos.pelvenex.common.SimpleTextWatcher
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState

class BrandNameWatcher internal constructor() : SimpleTextWatcher(){
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        StoreFormState.customerName = s?.toString()?:""
    }
}
