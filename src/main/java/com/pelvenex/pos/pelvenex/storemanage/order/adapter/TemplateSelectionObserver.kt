/*
 * Colors one category row white when the posted position equals its own, and light grey for any
 * other value, null included.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.graphics.Color
import android.widget.LinearLayout
import androidx.lifecycle.Observer

class TemplateSelectionObserver(private val rowPosition: Int, private val layout: LinearLayout) : Observer<Int> {
    override fun onChanged(selectedPosition: Int?) {
        if (rowPosition == selectedPosition) {
            layout.setBackgroundColor(Color.WHITE)
        } else {
            layout.setBackgroundColor(Color.parseColor("#FFF8F8F8"))
        }
    }
}
