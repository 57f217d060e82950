/*
 * Binds one row per string in the given list into item_rv_effect_track. Each row gets a horizontal
 * inner list built from eleven fixed strings, and a reply link that shows or hides its reply area.
 * It also gets a content field fed by EventHub.templateAdd and a template link that opens
 * TemplateActivity.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.adapter

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.events.EventHub
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.common.StringItemAdapter
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class EffectTrackAdapter(private val activity: AppCompatActivity, dataList: MutableList<String>) : BaseRecyclerAdapter<String>(dataList) {

    /**
     * Filled once in init and shared by every row's inner adapter, so all rows show the same
     * eleven entries.
     */
    private var items: ArrayList<String> = arrayListOf()

    init {
        // 0..10 includes both ends, giving eleven entries from test_ 0 to test_ 10.
        for (i in 0..10) {
            items.add("test_ $i")
        }
    }

    override fun convert(holder: BaseViewHolder2, bean: String, viewType: Int, position: Int) {
        bindImageList(holder)
        bindReplyToggle(holder)
        bindInput(holder)

        holder.setText(R.id.tvDate, bean)

        holder.getView<View>(R.id.tvTemplate).setOnClickListener(TemplateClickListener)
    }

    private fun bindImageList(holder: BaseViewHolder2) {
        val itemImg = holder.getView<RecyclerView>(R.id.rvItemImg)
        // A new layout manager and adapter are set on each bind, so a recycled row does not keep
        // the previous row's.
        itemImg.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        itemImg.adapter = StringItemAdapter(items)
    }

    private fun bindReplyToggle(holder: BaseViewHolder2) {
        val llReplayRoot = holder.getView<View>(R.id.llReplayRoot)
        holder.getView<View>(R.id.tvReplay).setOnClickListener(VisibilityToggleListener(llReplayRoot))
    }

    private fun bindInput(holder: BaseViewHolder2) {
        val etContent = holder.getView<EditText>(R.id.etContent)
        // The observer follows the activity's lifecycle, not the row's. Each new
        // EventHub.templateAdd value replaces the text in etContent.
        EventHub.templateAdd.observe(activity, EditTextObserver<String>(etContent))
    }

    override fun getViewType(position: Int): Int = 0
    override fun getLayoutId(): Int = R.layout.item_rv_effect_track
}
