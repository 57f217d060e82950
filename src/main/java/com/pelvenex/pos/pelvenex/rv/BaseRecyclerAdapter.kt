/*
 * Base list adapter where a subclass supplies one layout, a view type for each position, and a
 * convert step that fills a holder. The adapter inflates rows, binds them, and sends row clicks
 * through ViewHolderClickListener to the listener given to setOnItemClickListener.
 */
package com.pelvenex.pos.pelvenex.rv

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T>(private var mDataList: List<T>) : RecyclerView.Adapter<BaseViewHolder2>() {

    abstract fun getLayoutId(): Int

    abstract fun getViewType(position: Int): Int

    abstract fun convert(holder: BaseViewHolder2, item: T, viewType: Int, position: Int)

    internal var itemClickListener: OnItemClickListener? = null

    fun getDataList(): List<T> {
        return mDataList
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return getViewType(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder2, position: Int) {
        convert(holder, mDataList[position], getViewType(position), position)
        // A new click listener is attached on every bind, and it carries the position used by that
        // bind.
        holder.itemView.setOnClickListener(ViewHolderClickListener(this, holder, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 {
        // Every view type is inflated from the same getLayoutId layout; viewType only reaches
        // convert.
        return BaseViewHolder2(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(holder: BaseViewHolder2, position: Int)
    }

}
