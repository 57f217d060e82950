/*
 * Empties one review reply box on click, which also resets ReviewAdapter's replyContent through
 * its watcher.
 */
package com.pelvenex.pos.pelvenex.storemanage.reply

import android.view.View
import android.widget.EditText

internal class ReviewClearListener(
    private val editText: EditText
) : View.OnClickListener {

    override fun onClick(v: View?) {
        editText.setText("")
    }
}
