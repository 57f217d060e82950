/*
 * Click handler that empties its EditText; each bound row gets its own instance for its own input.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText

internal class ClearReplyListener(private val input: EditText) : View.OnClickListener {
    override fun onClick(clickedView: View) {
        input.setText("")
    }
}
