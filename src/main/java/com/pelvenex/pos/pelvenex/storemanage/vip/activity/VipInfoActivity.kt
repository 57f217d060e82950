/*
 * Shows one member's details with lists of their coupons and orders, loaded by a single
 * fetchOrderUser request whose key depends on how the screen was opened. startWithFlag puts the
 * query value and type on the intent, and initView reads them and builds both adapters over the
 * shared lists. onResume runs queryMember each time the screen comes forward, so the data reloads
 * on every return. The callback, the scroll listener and the refresh observers reach back through
 * the internal fields and queryMember.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.events.EventHub
import app.net.ApiClient
import app.util.StatusBarHelper
import app.util.getColorRes
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.order.activity.VipOrderInfoActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.CouponAdapter
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.OrderListAdapter
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.OrderUserBean
import kotlinx.android.synthetic.main.activity_vip_info.*

class VipInfoActivity : BaseTitleActivity(), View.OnClickListener {

    internal lateinit var vipInfoOrderRvAdapter: OrderListAdapter // 订单适配器
    internal lateinit var vipInfoCouponRvAdapter: CouponAdapter // 优惠券适配器
    internal var orderList = ArrayList<OrderUserBean.DataBean.OrderListBean>()
    internal var couponList = ArrayList<OrderUserBean.DataBean.CouponListBean>()
    private var queryType = 0 // 查询方式
    private var queryValue = ""
    internal var memberId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_info
    }

    override fun initView() {
        queryValue = intent.getStringExtra(flagKey) ?: ""
        // Falls back to -1 when the extra is missing, and queryMember has no branch for that
        // value.
        queryType = intent.getIntExtra(isPhoneNumKey, -1)
        llTitleRoot.setBackgroundColor(getColorRes(R.color.colorPurple))
        StatusBarHelper.applyTopMargin(viewTitle)
        StatusBarHelper.applyTopMargin(viewTitleHolder)
        // 背景 alpha 值设置为 0
        val drawableRoot =  llTitleRoot.background.mutate()
        drawableRoot.alpha = 0
        setTitle("会员信息")
        // 优惠券列表
        rvVipInfoCoupon.layoutManager = object : LinearLayoutManager(this){
            // This list does not scroll by itself, which leaves vertical scrolling to the
            // enclosing nestedScrollView.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        vipInfoCouponRvAdapter = CouponAdapter(couponList)
        rvVipInfoCoupon.adapter = vipInfoCouponRvAdapter
        // 订单列表
        rvVipInfoOrder.layoutManager = object : LinearLayoutManager(this){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        vipInfoOrderRvAdapter = OrderListAdapter(this, orderList)
        rvVipInfoOrder.adapter = vipInfoOrderRvAdapter
    }

    override fun initListener() {
        tvVipInfoDetail.setOnClickListener(this)
        tvCollectMoney.setOnClickListener(this)
        nestedScrollView.setOnScrollChangeListener(VipInfoScrollListener(this))
        EventHub.orderConfirmStoreSingle.observe(this, VipInfoRefreshObserver(this))
        // An action on one of the member's orders (their tags post orderSendSingle) reloads them.
        EventHub.orderSendSingle.observe(this, VipInfoRefreshObserver(this))
    }

    override fun initData() {

    }

    internal fun queryMember() {
        val param = HashMap<String, String>()
        // Type 0 sends phone, 1 sends user_id and 2 sends order_code. Any other value, such as the
        // -1 default, adds no key, and the request goes out with an empty map.
        when (queryType) {
            0 -> {
                param["phone"] = this.queryValue
            }
            1 -> {
                param["user_id"] = this.queryValue
            }
            2 -> {
                param["order_code"] = this.queryValue
            }
        }

        subscribe(ApiClient.apiService.fetchOrderUser(param), VipInfoUserCallback(this))
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tvVipInfoDetail -> {
                EventHub.vipDialogCancelSingle.postValue(true)
                VipInfoDetailActivity.start(this.memberId, true)
            }
            R.id.tvCollectMoney -> {
                this.startActivity(Intent(this, VipOrderInfoActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs on first display, which is why initData stays empty; any return from
        // another screen reloads the member.
        queryMember()
    }

    companion object Launcher {
        var flagKey = "vip_info_activity_flag" // 查询值
        var isPhoneNumKey = "vip_info_activity_is_phone_num" // 查询方式
        fun startWithFlag(flag: String, queryType: Int) {
            val context = HFApplication.instance
            val intent = Intent(context, VipInfoActivity::class.java)
            intent.putExtra(flagKey, flag)
            intent.putExtra(isPhoneNumKey, queryType)
            // Needed because the start comes from the application context, which has no task of
            // its own to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
