/*
 * Screen where staff build and collect a service order. A service is picked from
 * SelectServiceActivity or arrives through a BanCardEvent, and the teacher and coupon come from
 * their own pickers via onActivityResult. The collect button checks the inputs in order. Offline
 * payment (payType "3") recomputes the after-coupon amount and asks for confirmation; other
 * payment types call createOrder directly. Helper listener classes reach the private state through
 * the companion accessors.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import app.order.events.UserStore
import app.dialog.CommonDialog
import app.dialog.PayMethodDialog
import app.net.ApiClient
import app.util.ImageLoader
import app.util.MoneyUtils
import app.util.getColorRes
import app.util.logWarn
import app.util.showToast
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.bean.BanCardEvent
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderCouponListBean
import com.pelvenex.pos.pelvenex.storemanage.state.OrderRefreshHolder
import com.pelvenex.pos.pelvenex.storemanage.state.SuccessHolder
import com.pelvenex.pos.pelvenex.storemanage.vip.activity.SelectedTeacherActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.MyMechanicListBean
import kotlinx.android.synthetic.main.activity_vip_order_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal

class VipOrderInfoActivity : BaseTitleActivity(), View.OnClickListener {

    /**
     * Builds the create-order request from the current fields and sends it; OrderCreateCallback
     * handles the reply.
     */
    private fun createOrder() {
        val params = HashMap<String, String>()

        // The amount is entered in yuan and sent in fen by shifting the decimal point two places,
        // e.g. "12.5" becomes 1250.0 and is sent as "1250.0".
        if (money == this.etMoney.text.toString()) {
            params["price"] = BigDecimal(money).movePointRight(2).toDouble().toString()

        } else {
            params["price"] = BigDecimal(etMoney.text.toString()).movePointRight(2).toDouble().toString()

        }
        params["pay_type"] = payType
        params["user_id"] = UserStore.phone
        params["sku_code"] = skuCode
        params["pos_card_id"] = posCardId
        // When no coupon or teacher has been chosen, these fields are sent as empty strings.
        params["coupon_code"] = mCouponBean?.coupon_user_code ?: ""

        params["order_service_mechanic_id"] = selectedTeacher?.shop_account_id?.toString() ?: ""
        params["order_service_mechanic_name"] = selectedTeacher?.shop_account_name ?: ""

        subscribe(ApiClient.apiService.createOrder(params), OrderCreateCallback())
    }

    /**
     * True only when a service name is shown and an amount has been entered.
     */
    private fun isInputValid(): Boolean {
        if (tvServiceName.text.isEmpty())
            return false
        if (etMoney.text.toString().isEmpty())
            return false
        return true
    }


    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                SelectServiceActivity.getRequestCode() -> {
                    val goodsBean = data?.getSerializableExtra(SelectServiceActivity.getBeanKey()) as GoodsGetShopGoodsListBean.DataBean
                    selectedGoods = goodsBean

                    // Uses the first SKU. price_low is kept in fen for the coupon lookup, while
                    // the yuan text is shown and copied into money so that later edits to etMoney
                    // can be detected.
                    skuCode = goodsBean.sku_list[0].sku
                    goodsId = goodsBean.good_id.toString()
                    goodsPrice = goodsBean.price_low.toString()

                    tvServiceName.text = goodsBean.good_name
                    tvServiceName.setTextColor(getColorRes(R.color.colorGray3))
                    val showPrice = MoneyUtils.fenToYuan(goodsBean.price_low.toString())
                    etMoney.setText(showPrice)
                    money = showPrice
                }
                SelectedTeacherActivity.requestCode -> {
                    val teacherBean = data?.getSerializableExtra(SelectedTeacherActivity.mechanicBeanKey) as MyMechanicListBean.DataBean
                    selectedTeacher = teacherBean

                    ImageLoader.setImageUri(sdv, teacherBean.shop_account_img)
                    tvTeacher.text = teacherBean.shop_account_name.toString()
                }
                SelectCouponActivity.getRequestCode() -> {
                    val couponBean = data?.getSerializableExtra(SelectCouponActivity.getBeanKey()) as OrderCouponListBean.DataBean
                    mCouponBean = couponBean
                    showCoupon(couponBean)
                }
            }
        }
    }


    /**
     * Dispatches the clicks of the views registered in initListener.
     */
    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.llChoiceService -> {
                SelectServiceActivity.launch(this)
            }
            R.id.llChoiceTeacher -> {
                // A teacher can be chosen only after a service is picked and an amount is entered.
                if (isInputValid() == false) {
                    showToast("请选择服务 并填写金额")
                    return

                }
                SelectedTeacherActivity.startForResult(this)
            }
            R.id.llChoiceCoupon -> {
                if (goodsId.isEmpty()) {
                    showToast("请先选择服务")
                    return
                }
                SelectCouponActivity.launch(this, goodsId, goodsPrice)

            }
            R.id.llChoicePay -> {
                payMethodDialog.show()
            }
            // The checks run in this order, and the first one that fails shows its own toast and
            // stops.
            R.id.tvCollectMoney -> {
                if (goodsId.isEmpty()) {
                    showToast("请先选择服务")
                    return
                }
                if (payType.isEmpty()) {
                    showToast("请选择支付方式")
                    return
                }
                if (etMoney.text.toString().isEmpty()) {
                    showToast("请填写金额")
                    return
                }
                // Offline payment is collected outside the app, so the amount to confirm is
                // recomputed here with the coupon's reduction subtracted.
                if (payType == "3") {
                    // 如果是线下支付，重算金额
                    var newMoney =
                            if (money == etMoney.text.toString())
                                money.toDouble().toString()
                            else
                                etMoney.text.toString().toDouble().toString()


                    // A coupon whose reduction converts to "0", or no coupon at all, leaves the
                    // amount as it is. For example, if the amount is 100 and fenToYuan gives 20
                    // for the coupon, newMoney becomes 80.0.
                    if (MoneyUtils.fenToYuan(mCouponBean?.reduce_price
                                    ?: "") != "0") {

                        newMoney =
                                (newMoney.toDouble() - MoneyUtils.fenToYuan(mCouponBean?.reduce_price).toDouble()).toString()


                    }

                    if (newMoney < "0") {
                        newMoney = "0"
                    }
                    // money now holds the after-coupon amount that the confirmation text shows.
                    money = newMoney

                    // No order is created here; the dialog's confirm listener registered in
                    // initListener handles the next step.
                    dialog.showContent("确定你已线下收款 $newMoney 元?")
                } else {
                    createOrder()

                }
            }
        }
    }

    /**
     * These stay null until the matching picker returns a result.
     */
    private var mCouponBean: OrderCouponListBean.DataBean? = null
    private var selectedTeacher: MyMechanicListBean.DataBean? = null
    private var selectedGoods: GoodsGetShopGoodsListBean.DataBean? = null

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so that the bus stops delivering events to this
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BanCardEvent) {
        logWarn("onEventonEvent  haha")
        requestAccountInfo(true)
        tvServiceName.text = bean.name
        tvServiceName.setTextColor(getColorRes(R.color.colorGray3))

        val price = MoneyUtils.fenToYuan(bean.price.toString())
        etMoney.setText(price)
        money = price
        posCardId = bean.cardId.toString()
    }


    /**
     * Each helper listener receives this activity and acts on it through the companion accessors.
     */
    override fun initListener() {
        llChoiceService.setOnClickListener(this)
        llChoiceTeacher.setOnClickListener(this)
        llChoiceCoupon.setOnClickListener(this)
        llChoicePay.setOnClickListener(this)
        tvCollectMoney.setOnClickListener(this)

        payMethodDialog.setListener(VipPayMethodListener(this))

        OrderRefreshHolder.setListener(VipOrderReloadListener(this))
        SuccessHolder.setListener(VipOrderSuccessCallback(this))

        dialog.setConfirmListener(VipDialogConfirmListener(this))

    }


    /**
     * dialog and payMethodDialog are lateinit, so initListener, which uses both, must run after
     * this.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        setBlackTitle("订单信息")

        dialog = CommonDialog(this)

        payMethodDialog = PayMethodDialog(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_order_info
    }


    private lateinit var dialog: CommonDialog
    private lateinit var payMethodDialog: PayMethodDialog

    /**
     * Empty strings mean nothing has been chosen yet; onClick checks goodsId and payType for
     * emptiness before collecting payment.
     */
    private var payType = "" // 收款方式
    private var posCardId = "" // 办卡的卡 ID
    private var goodsId = ""
    private var goodsPrice = ""  // 服务价格
    private var money = "" // 当前订单金额，线下收款时为券后金额
    private var skuCode = ""

    /**
     * Fetches the service detail; isReload is passed through to VipServiceDetailCallback, and the
     * BanCardEvent handler sets it to true.
     */
    internal fun requestAccountInfo(isReload: Boolean = false) {
        subscribe(ApiClient.apiService.fetchFictitiousServiceDetail(),
                VipServiceDetailCallback(this, isReload))
    }

    private fun showCoupon(couponBean: OrderCouponListBean.DataBean) {
        // A full_price of "0" means the coupon has no spending threshold, so only the reduction is
        // shown; otherwise the threshold and the reduction are both shown, converted from fen.
        if (couponBean.full_price == "0") {
            tvCoupon.text = "立减" + MoneyUtils.fenToYuan(couponBean.reduce_price.toString())
        } else {
            tvCoupon.text = "满" + MoneyUtils.fenToYuan(couponBean.full_price.toString()) +
                    "元减" + MoneyUtils.fenToYuan(couponBean.reduce_price)
        }
        tvCoupon.setTextColor(Color.parseColor("#FFE27473"))
        tvCoupon.gravity = Gravity.CENTER
        tvCoupon.setBackgroundResource(R.drawable.quan_bg_icon)

    }

    /**
     * Accessors that let the helper classes in this package read and set the activity's private
     * state, and trigger createOrder.
     */
    companion object {

        fun submitOrder(activity: VipOrderInfoActivity) {

            activity.createOrder()
        }

        fun getDialog(activity: VipOrderInfoActivity): CommonDialog = activity.dialog
        fun setMoney(activity: VipOrderInfoActivity, money: String) {
            activity.money = money
        }

        fun setPayType(activity: VipOrderInfoActivity, payType: String) {
            activity.payType = payType
        }

        fun setSkuCode(activity: VipOrderInfoActivity, skuCode: String) {
            activity.skuCode = skuCode
        }

        fun setGoodsId(activity: VipOrderInfoActivity, goodsId: String) {
            activity.goodsId = goodsId
        }

        fun setGoodsPrice(activity: VipOrderInfoActivity, goodsPrice: String) {
            activity.goodsPrice = goodsPrice
        }
    }
}
