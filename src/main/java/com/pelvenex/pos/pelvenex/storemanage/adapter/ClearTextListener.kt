/*
 * Empties the given EditText when clicked; the clicked view itself is ignored.
 */
package com.pelvenex.pos.pelvenex.storemanage.adapter

import android.view.View
import android.widget.EditText

internal class ClearTextListener(private val text: EditText) : View.OnClickListener {

    override fun onClick(view: View?) {
        text.setText("")
    }
}
