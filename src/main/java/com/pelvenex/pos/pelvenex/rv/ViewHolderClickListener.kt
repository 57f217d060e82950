/*
 * Forwards a row click to the adapter's itemClickListener, with the holder and the position from
 * bind time; when no listener is set, the click does nothing.
 */
package com.pelvenex.pos.pelvenex.rv

import android.view.View

/**
 * item点击
 *
 */
internal class ViewHolderClickListener(
    private val adapter: BaseRecyclerAdapter<*>,
    private val holder :BaseViewHolder2,
    private val position: Int
) :View.OnClickListener{

    override fun onClick(v: View?) {
        adapter.apply {
            itemClickListener?.onItemClick(holder,position)
        }
    }
}
