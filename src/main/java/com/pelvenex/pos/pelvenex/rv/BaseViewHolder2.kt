/*
 * Row holder that caches child views by id, so a view that is found is looked up only once per
 * holder; setText returns the holder so calls can be chained.
 */
package com.pelvenex.pos.pelvenex.rv

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val viewCache = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(id: Int): T {
        // An id with no matching view is stored as null, so it is searched for again on the next
        // call.
        var view: View? = viewCache.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            viewCache.put(id, view)
        }
        return view as T
    }

    fun setText(id: Int, sequence: CharSequence): BaseViewHolder2 {
        getView<TextView>(id).text = sequence
        return this
    }

}
