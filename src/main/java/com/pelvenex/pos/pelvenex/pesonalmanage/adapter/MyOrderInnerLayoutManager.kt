/*
 * Linear layout manager created with a null context that refuses vertical scrolling for the list
 * it manages.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import androidx.recyclerview.widget.LinearLayoutManager

class MyOrderInnerLayoutManager : LinearLayoutManager(null) {
    /*
     * Disable RecyclerView Scrolling
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
