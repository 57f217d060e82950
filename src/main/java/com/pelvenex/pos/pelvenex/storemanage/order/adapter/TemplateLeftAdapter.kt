/*
 * Lists template category names and highlights the one that is selected. Each bind registers a
 * TemplateSelectionObserver on EventHub.leftPosition, tied to the activity's lifecycle, which
 * colors the row by comparing its position with the posted value.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.order.events.EventHub
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class TemplateLeftAdapter(private val activity: AppCompatActivity, mDataList: List<String>) : BaseRecyclerAdapter<String>(mDataList) {
    override fun getLayoutId(): Int = R.layout.item_rv_template_left

    override fun getViewType(position: Int): Int = 0

    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        // The observer stored in this view's tag by an earlier bind is removed first, so a
        // recycled row answers only for its current position.
        val llLeftRoot = holder.getView<LinearLayout>(R.id.llLeftRoot)
        (llLeftRoot.getTag(R.id.llLeftRoot) as? TemplateSelectionObserver)?.let { EventHub.leftPosition.removeObserver(it) }
        val observer = TemplateSelectionObserver(position, llLeftRoot)
        llLeftRoot.setTag(R.id.llLeftRoot, observer)
        // If leftPosition already holds a value, LiveData delivers it to the new observer once the
        // activity is active, so the row gets its color straight away.
        EventHub.leftPosition.observe(activity, observer)
        holder.setText(R.id.tvName, bean)
    }
}
