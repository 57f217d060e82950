// Stands in for the missing second order-detail view; it shows the same detail as OrderDetailView1.
package com.pelvenex.pos.pelvenex.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class OrderDetailView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val detailView = OrderDetailView1(context)

    init {
        addView(detailView)
    }

    fun setCurrentPage(page: Int) {
        detailView.setCurrentPage(page)
    }
}
