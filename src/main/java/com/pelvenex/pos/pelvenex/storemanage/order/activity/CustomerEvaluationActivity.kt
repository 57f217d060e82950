/*
 * Shows a customer evaluation screen with a white title bar: initView adds three fixed, unselected
 * tags to the flow layout and fills the list with eleven placeholder strings shown through
 * EffectTrackDetailAdapter. initData and initListener are empty, so the screen loads nothing and
 * handles no clicks of its own.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.EffectTrackDetailAdapter
import kotlinx.android.synthetic.main.activity_customer_evaluation.*

class CustomerEvaluationActivity : BaseTitleActivity() {

    private val items = ArrayList<String>()

    private lateinit var effectTrackDetailRvAdapter: EffectTrackDetailAdapter

    override fun getLayoutId() = R.layout.activity_customer_evaluation

    override fun initView() {

        llTitleRootBlack.setBackgroundColor(Color.WHITE)
        setBlackTitle("用户评价")

        flowLayout.addPaddedTag("服务好", R.drawable.orect_gray_bg_15_shape, false)
        flowLayout.addPaddedTag("技师很好", R.drawable.orect_gray_bg_15_shape, false)
        flowLayout.addPaddedTag("环境不错", R.drawable.orect_gray_bg_15_shape, false)

        // The range 0..10 is inclusive, so it gives eleven entries, "test_ 0" to "test_ 10"; the
        // concatenation leaves a space after the underscore.
        for (i in 0..10) {
            items.add("test_" + " $i")
        }
        rvCustomerEval.layoutManager = LinearLayoutManager(this)
        effectTrackDetailRvAdapter = EffectTrackDetailAdapter(items)
        rvCustomerEval.adapter = effectTrackDetailRvAdapter
    }

    override fun initData() {

    }

    override fun initListener() {

    }

}
