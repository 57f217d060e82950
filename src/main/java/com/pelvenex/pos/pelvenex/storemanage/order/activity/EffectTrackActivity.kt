/*
 * Lists eleven date-labelled placeholder rows through EffectTrackAdapter and sets a
 * DefaultItemClickListener on them. initView must run before initListener, because the listener
 * goes on the lateinit adapter that initView creates.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.EffectTrackAdapter
import kotlinx.android.synthetic.main.activity_effect_track.*

class EffectTrackActivity : BaseTitleActivity() {

    private var items = ArrayList<String>()

    private lateinit var effectTrackRvAdapter: EffectTrackAdapter

    override fun getLayoutId() = R.layout.activity_effect_track

    override fun initView() {
        setTitle("效果追踪")

        for (i in 0..10) {
            // The inclusive range gives eleven rows, each with the same fixed date text followed
            // by its index.
            items.add("2018年10月12日 $i")
        }
        rvEffectTrack.layoutManager = LinearLayoutManager(this)
        effectTrackRvAdapter = EffectTrackAdapter(this, items)
        rvEffectTrack.adapter = effectTrackRvAdapter
    }

    override fun initData() {

    }

    override fun initListener() {
        effectTrackRvAdapter.setOnItemClickListener(DefaultItemClickListener())
    }
}
