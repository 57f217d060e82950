/*
 * Shows eleven placeholder rows through EffectTrackDetailAdapter, under the same title as the
 * effect track list, and sets a NoOpItemClickListener for row taps. initListener reads the
 * lateinit adapter, so it depends on initView having run first.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.EffectTrackDetailAdapter
import kotlinx.android.synthetic.main.activity_effect_track_detail.*

class EffectTrackDetailActivity : BaseTitleActivity() {

    private val items = ArrayList<String>()

    private lateinit var effectTrackDetailRvAdapter: EffectTrackDetailAdapter

    override fun getLayoutId() = R.layout.activity_effect_track_detail

    override fun initView() {
        setTitle("效果追踪")

        // The inclusive range gives eleven strings, "test_ 0" through "test_ 10".
        for (i in 0..10) {
            items.add("test_" + " $i")
        }
        rvEffectTrackDetail.layoutManager = LinearLayoutManager(this)
        effectTrackDetailRvAdapter = EffectTrackDetailAdapter(items)
        rvEffectTrackDetail.adapter = effectTrackDetailRvAdapter
    }

    override fun initListener() {
        effectTrackDetailRvAdapter.setOnItemClickListener(NoOpItemClickListener())
    }
}
