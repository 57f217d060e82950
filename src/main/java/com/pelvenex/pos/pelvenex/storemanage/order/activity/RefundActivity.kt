/*
 * Shows refund details for one order. launch puts the order code and an optional order bean into
 * the intent. initView reads them back and binds an adapter to the refund list. initData fills the
 * header from the bean and then requests refund info for the order code. RefundDetailCallback gets
 * the activity and can reach the list and adapter through the companion accessors.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.annotation.SuppressLint
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import app.net.ApiClient
import app.util.ImageLoader
import app.util.execute
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.RefundAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import kotlinx.android.synthetic.main.activity_refund.*

/*
 * 退款 Activity
 */
class RefundActivity : BaseTitleActivity() {

    companion object {

        private var REFUND_ACTIVITY_ORDER_CODE = "refund_activity_order_code"

        private var beanKey = "refund_activity_bean"

        /**
         * The bean may be null; the avatar, name and date then fall back to empty strings in
         * initData.
         */
        fun launch(orderCode: String, bean: OrderIndexBean.DataBean?) {
            val intent = Intent(HFApplication.instance, RefundActivity::class.java)

            // 订单编号
            intent.putExtra(RefundActivity.REFUND_ACTIVITY_ORDER_CODE, orderCode)

            // bean
            intent.putExtra(RefundActivity.beanKey, bean)

            HFApplication.instance.startActivity(intent)
        }

        fun getRefundItems(activity: RefundActivity) = activity.refundItems

        fun getRefundAdapter(activity: RefundActivity) = activity.refundAdapter
    }

    /**
     * 订单编号
     */
    private var orderCode = ""
    private var order: OrderIndexBean.DataBean? = null
    // Backing list owned by refundAdapter; code outside the class reaches it through
    // getRefundItems.
    private val refundItems = arrayListOf<String>()
    private lateinit var refundAdapter: RefundAdapter

    override fun getLayoutId() = R.layout.activity_refund

    override fun initView() {
        setBlackTitle("退款详情")

        // 初始化订单编号
        orderCode = intent.getStringExtra(REFUND_ACTIVITY_ORDER_CODE)

        // 初始化 bean
        order = intent.getSerializableExtra(beanKey) as OrderIndexBean.DataBean?

        rvRefund.layoutManager = LinearLayoutManager(this)
        // The adapter holds this same list instance, so contents must be changed in place, not
        // replaced.
        refundAdapter = RefundAdapter(refundItems)
        rvRefund.adapter = refundAdapter
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {

        // 设置头像
        ImageLoader.loadImage(sdvAvatar, order?.order_user_avatar ?: "")

        // 设置名字
        tvName.text = order?.order_user_name ?: ""

        // 设置时间
        tvDate.text = order?.order_ctime ?: ""

        // Uses the orderCode read in initView, so initView must already have run.
        ApiClient.apiService.fetchOrderRefundInfo(orderCode)
            .execute(RefundDetailCallback(this))
    }
}
