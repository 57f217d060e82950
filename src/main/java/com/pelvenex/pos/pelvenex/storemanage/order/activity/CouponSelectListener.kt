package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.app.Activity
import android.content.Intent
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.RecyclerViewHolder

/**
 * 选择回调
 */
class CouponSelectListener internal constructor(
    private val activity: SelectCouponActivity
) : BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Returns the tapped coupon to the caller under SelectCouponActivity.key with RESULT_OK, then
     * closes.
     */
    override fun onItemClick(helper: RecyclerViewHolder, position: Int) {
        val data = Intent()
        data.putExtra(SelectCouponActivity.key, SelectCouponActivity.getCoupons(activity)[position])
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

}
