/*
 * Copies every edit of the code field into VerifyCodeDialog.code, so the confirm check reads the
 * live input.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher

class CodeTextWatcher(private val dialog: VerifyCodeDialog): TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence is stored as an empty string.
        dialog.code = s?.toString() ?: ""
    }

}
