/*
 * Shows two coupon lists, active and expired, each in its own RecyclerView with its own adapter
 * over its own list. initData sends two separate requests: type "0" for active coupons goes to
 * IngCouponCallback, and type "1" for expired coupons goes to EdCouponCallback. Each callback is
 * given this fragment so it can reach the matching list and adapter. Tapping a header text runs
 * its toggle listener, which also gets the fragment. applyCouponIngState and applyCouponEdState
 * set a header's arrow icon and its list's visibility together, so the two always agree.
 */
package com.pelvenex.pos.pelvenex.storemanage.coupon

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.StatusBarHelper
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.couponactivity.bean.CouponIndexBean
import com.pelvenex.pos.pelvenex.storemanage.couponadapter.CouponEdAdapter
import com.pelvenex.pos.pelvenex.storemanage.couponadapter.CouponIngAdapter
import kotlinx.android.synthetic.main.fragment_coupon.*

class CouponFragment : BaseLayoutFragment() {

    internal lateinit var couponIngRvAdapter: CouponIngAdapter//生效中的适配器
    // This is the same list instance couponIngRvAdapter holds, so changes need a notify on that
    // adapter.
    internal val couponIngList: ArrayList<CouponIndexBean.DataBean> = arrayListOf()//生效中的优惠券的集合
    internal  lateinit var couponEdRvAdapter: CouponEdAdapter//失效的适配器
    // This is the same list instance couponEdRvAdapter holds, and it is kept apart from the active
    // list.
    internal val couponEdList: ArrayList<CouponIndexBean.DataBean> = arrayListOf()//失效的优惠券的集合

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun initData() {
        //1、请求网络获取优惠券首页内容数据
        //请求优惠券列表(0 生效中优惠券列表，1过期优惠券列表 )
        subscribe(ApiClient.apiService.fetchCouponIndex("0"), IngCouponCallback(this))
        // The two requests run on their own, so either response may arrive first, and each fills
        // only its own list.
        subscribe(ApiClient.apiService.fetchCouponIndex("1"), EdCouponCallback(this))
    }

    override fun initListener() {

        //2、收回生效中的优惠券
        tvCouponIng.setOnClickListener(IngCouponToggleListener(this))
        //3、收回过期的优惠券
        tvCouponEd.setOnClickListener(EdCouponToggleListener(this))
    }

    override fun initView() {

        rvCouponIng.layoutManager = LinearLayoutManager(context)
        couponIngRvAdapter = CouponIngAdapter(couponIngList)
        rvCouponIng.adapter = couponIngRvAdapter

        rvCouponEd.layoutManager = LinearLayoutManager(context)
        couponEdRvAdapter = CouponEdAdapter(couponEdList)
        rvCouponEd.adapter = couponEdRvAdapter

    }

    // The arrow and the visibility come from the same flag. For example, expanded = true gives
    // arrow_down_gray and hides rvCouponIng (GONE), while false gives arrow_up_gray and shows it.
    internal fun applyCouponIngState(expanded: Boolean) {
        val arrow = if (expanded) R.drawable.arrow_down_gray else R.drawable.arrow_up_gray
        StatusBarHelper.setCompoundDrawable(arrow, tvCouponIng, 2)
        rvCouponIng.visibility = if (expanded) View.GONE else View.VISIBLE
    }

    // This does the same for the expired list: true sets arrow_down_gray and GONE on rvCouponEd,
    // and false sets arrow_up_gray and VISIBLE.
    internal fun applyCouponEdState(expanded: Boolean) {
        val arrow = if (expanded) R.drawable.arrow_down_gray else R.drawable.arrow_up_gray
        StatusBarHelper.setCompoundDrawable(arrow, tvCouponEd, 2)
        rvCouponEd.visibility = if (expanded) View.GONE else View.VISIBLE
    }
}
