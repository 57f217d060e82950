/*
 * Item-click listener for SelectCouponActivity's coupon list that hands the tapped coupon back to
 * the caller as the activity result.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.app.Activity
import android.content.Intent
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

/**
 * 选择回调
 */
class CouponSelectListener internal constructor(
    private val activity: SelectCouponActivity
) : BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Returns the tapped coupon to the caller under SelectCouponActivity.getBeanKey() with RESULT_OK, then
     * closes.
     */
    override fun onItemClick(helper: BaseViewHolder2, position: Int) {
        val data = Intent()
        // position indexes the same list that CouponListCallback fills, so that list and the
        // adapter must stay in the same order.
        data.putExtra(SelectCouponActivity.getBeanKey(), SelectCouponActivity.getCoupons(activity)[position])
        // setResult has to come before finish, or the caller gets no coupon.
        activity.setResult(Activity.RESULT_OK, data)
        activity.finish()
    }

}
