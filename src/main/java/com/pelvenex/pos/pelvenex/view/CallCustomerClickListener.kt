package com.pelvenex.pos.pelvenex.view

import android.view.View
import app.order.events.UserStore
import app.util.StatusBarHelper

class CallCustomerClickListener(private val tagView: BottomTagView) : View.OnClickListener {
    override fun onClick(v: View?) {

        // OrderDetailView1 keeps the phone of a 311 order (the only status with this tag) in customerPhone.
        StatusBarHelper.dialPhone(UserStore.customerPhone)
        // Moves the tag view to action state 2 once the click is handled.
        tagView.connectOrder(2)
    }
}
