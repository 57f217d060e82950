/*
 * Lets the user pick a coupon for one goods item. launch starts the screen for a result with the
 * goods id and price. initView reads them and binds an adapter over the coupon list. Each resume
 * reloads coupons for the stored user phone, goods id and price. CouponListCallback and
 * CouponSelectListener get the activity and reach the list and adapter through the companion
 * accessors, while the key getters let callers read the extras.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.events.UserStore
import app.net.ApiClient
import app.util.execute
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.CouponAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCouponListBean
import kotlinx.android.synthetic.main.activity_select_coupon.*

/*
 * 选择优惠券界面
 */
class SelectCouponActivity : BaseTitleActivity() {

    override fun initData() {}

    /**
     * 选择优惠券列表
     */
    private val coupons = arrayListOf<OrderCouponListBean.DataBean>()

    /**
     * 选择优惠券列表适配器
     */
    private lateinit var couponAdapter: CouponAdapter

    private var goodsId = ""

    private var goodsPrice = ""

    companion object {

        /**
         * 选择优惠券请求码
         */
        private var requestCode = 768

        private var beanKey = "select_coupon_activity_bean"

        private var goodsIdKey = "goods_id"

        private var goodsPriceKey = "goods_price"

        fun launch(baseActivity: BaseActivity, goodsId: String, price: String) {
            val intent = Intent(baseActivity, SelectCouponActivity::class.java)
            intent.putExtra(goodsIdKey, goodsId)
            intent.putExtra(goodsPriceKey, price)
            // The caller matches its onActivityResult against getRequestCode, which is 768.
            baseActivity.startActivityForResult(intent, requestCode)
        }

        fun getRequestCode(): Int {
            return requestCode
        }

        fun getBeanKey(): String {
            return SelectCouponActivity.beanKey
        }

        fun getGoodsIdKey(): String {
            return goodsIdKey
        }

        fun getGoodsPriceKey(): String {
            return goodsPriceKey
        }

        fun getCoupons(activity: SelectCouponActivity) = activity.coupons

        fun getCouponAdapter(activity: SelectCouponActivity) = activity.couponAdapter
    }

    override fun initListener() {
        // Needs couponAdapter from initView; if this ran first, the unset lateinit field would
        // throw.
        couponAdapter.setOnItemClickListener(CouponSelectListener(this))
    }

    override fun initView() {
        // Missing extras become empty strings, and those are still sent with the coupon request.
        goodsId = intent.getStringExtra(goodsIdKey) ?: ""
        goodsPrice = intent.getStringExtra(goodsPriceKey) ?: ""
        setBlackTitle("选择优惠券")
        rvSelectedCoupon.layoutManager = LinearLayoutManager(this)
        couponAdapter = CouponAdapter(coupons)
        rvSelectedCoupon.adapter = couponAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_coupon
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume refreshes the list when returning to this screen, with one new
        // request per resume.
        loadCoupons()
    }

    /**
     * 加载优惠券列表
     */
    private fun loadCoupons() {
        ApiClient.apiService.fetchOrderCouponList(UserStore.phone, goodsId, goodsPrice)
            .execute(CouponListCallback(this))
    }
}
