/*
 * Copies the note field's text into the fragment's remark on every change, so saveHobbies sends
 * the latest text; a null sequence becomes an empty string.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.fragment

import android.text.Editable
import android.text.TextWatcher

class NoteTextWatcher(private val fragment: VipUserHobbyFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (s?.toString() ?: "").let {

            fragment.remark = it
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
