/*
 * Inflates the home-page message item layout into this frame and attaches EmptyClickListener to
 * its close icon; no other state is held here.
 */
package com.pelvenex.pos.pelvenex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.accountmanage.activity.EmptyClickListener
import kotlinx.android.synthetic.main.item_main_message.view.*

class HomePageRemindView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_main_message, this, true)
        ivClose.setOnClickListener(EmptyClickListener)
    }

}
