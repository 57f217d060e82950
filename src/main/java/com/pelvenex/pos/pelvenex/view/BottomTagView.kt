/*
 * Shows up to three order action buttons (tvTag0, tvTag1, tvTag2) from include_order_detail_tag,
 * and rewires them whenever bindTags receives a numeric order status. Each bind stores the order
 * code and restores tvTag2's captured look. It then sets the labels, visibility and click
 * listeners for that status. Listeners that are given this view can reach its shared dialogs and
 * its request methods, and each request method sends the stored orderCode through ApiClient with a
 * callback. The hosting context must be a BaseActivity, and the layout must be inflated before the
 * tvTag2 snapshot fields are read.
 */
package com.pelvenex.pos.pelvenex.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.dialog.PayMethodDialog
import app.dialog.TitleDialog
import app.net.ApiClient
import app.res.ViewIds
import app.util.DensityUtils
import app.util.StatusBarHelper
import app.util.getDrawableRes
import app.util.request
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.storemanage.order.activity.OrderCreateCallback
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import com.pelvenex.pos.pelvenex.storemanage.state.OrderStateHolder

class BottomTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Created once in init and reused by every binding; it is internal so package listeners such
     * as ShipConfirmClickListener can fill its content and set its confirm action.
     */
    internal val confirmDialog: TitleDialog
    private val sheetDialog: PayMethodDialog
    /**
     * Read when a request method runs, not when a listener is created, so a later bindTags points
     * already attached listeners that call these methods at the new order.
     */
    internal var orderCode = ""

    /**
     * 发货
     */
    internal fun shipOrder() {
        // Sends the stored orderCode; the result goes to a BottomTagResultCallback that holds this
        // view.
        ApiClient.apiService.sendOrder(orderCode).request(BottomTagResultCallback(this))
    }

    internal fun cancelOrder() {
        // Unlike shipOrder and confirmOrder, the callback here is not given this view.
        ApiClient.apiService.cancelOrder(orderCode).request(BaseResultToastCallback())
    }

    internal fun confirmOrder() {
        ApiClient.apiService.confirmOrder(orderCode).request(BottomTagResultCallback(this))
    }

    internal fun payOrder(payType: Int) {
        // payType is sent as its decimal string, so 2 goes out as "2"; OrderCreateCallback handles
        // the reply.
        ApiClient.apiService.payOrder(orderCode, payType.toString()).request(OrderCreateCallback())
    }

    internal fun connectOrder(
        operationType: Int
    ) {
        // operationType is not sent to the server; only the callback receives it, while the
        // request carries just orderCode.
        ApiClient.apiService.connectOrder(orderCode).request(BookingConfirmCallback(operationType))
    }

    /**
     * Kotlin runs initializers in declaration order, so this block runs before the tvTag2 snapshot
     * properties below. Those properties call findViewById, which only finds the button after this
     * inflate has attached the layout to this FrameLayout. The cast throws ClassCastException for
     * any context that is not a BaseActivity.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.include_order_detail_tag, this, true)
        val activity = context as BaseActivity
        confirmDialog = TitleDialog(activity)
        sheetDialog = PayMethodDialog(activity)
    }

    /**
     * A snapshot of tvTag2 as the layout defines it, taken once, so resetTag2 can undo the width,
     * background and icons that styleButton and setSendOrderBtn apply for particular statuses.
     */
    private val tag2Width = findViewById<TextView>(ViewIds.tvTag2).layoutParams.width
    private val tag2Background = findViewById<TextView>(ViewIds.tvTag2).background
    /**
     * Holds four entries in start, top, end, bottom order, which matches the argument order of
     * setCompoundDrawablesRelative in resetTag2.
     */
    private val tag2Drawables = findViewById<TextView>(ViewIds.tvTag2).compoundDrawablesRelative

    /**
     * Only tvTag2 is restored; nothing in this class restyles tvTag0 or tvTag1, so they need no
     * reset.
     */
    private fun resetTag2() {
        val btn = findViewById<TextView>(ViewIds.tvTag2)
        btn.layoutParams = btn.layoutParams.apply { width = tag2Width }
        btn.background = tag2Background
        btn.setCompoundDrawablesRelative(tag2Drawables[0], tag2Drawables[1], tag2Drawables[2], tag2Drawables[3])
    }

    internal fun showSheet() {
        sheetDialog.show()
        // The listener is replaced on each call, so only the latest PayMethodSelectListener gets
        // the selection.
        sheetDialog.setListener(PayMethodSelectListener(this))
    }

    /**
     * true gives the dark gray background and false the purple one; status 313 calls this before
     * the ship button's text is set.
     */
    private fun setSendOrderBtn(refundStatus: Boolean) {
        if (refundStatus) {
            findViewById<TextView>(ViewIds.tvTag2).background = getDrawableRes(
                R.drawable.orect_dark_gray_bg_15_shape
            )
        } else {
            findViewById<TextView>(ViewIds.tvTag2).background = getDrawableRes(
                R.drawable.orect_purple_bg_15_shape
            )
        }
    }

    /**
     * Width becomes 84dp converted to pixels, for example 84 px at density 1.0 and 252 px at
     * density 3.0; resetTag2 restores the original width on the next bind.
     */
    private fun styleButton(btn: TextView) {
        btn.layoutParams = btn.layoutParams.apply {
            width = DensityUtils.dpToPx(84f)
        }
        StatusBarHelper.setCompoundDrawable(R.drawable.phone_icon_white, btn, 0)
    }

    /**
     * An empty string hides its button with GONE, and any other text shows it. For example, ("",
     * "", "商家备注") leaves only tvTag2 visible.
     */
    private fun setTagTexts(tagStr1: String, tagStr2: String, tagStr3: String) {
        if (TextUtils.isEmpty(tagStr1)) {
            findViewById<TextView>(ViewIds.tvTag0).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.tvTag0).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvTag0).text = tagStr1
        }
        if (TextUtils.isEmpty(tagStr2)) {
            findViewById<TextView>(ViewIds.tvTag1).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.tvTag1).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvTag1).text = tagStr2
        }
        if (TextUtils.isEmpty(tagStr3)) {
            findViewById<TextView>(ViewIds.tvTag2).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.tvTag2).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvTag2).text = tagStr3
        }
    }

    /**
     * Only some branches use data: 3, 4 and 316 pass it to their refund listeners, and 313 reads
     * it with a fallback. A status code that matches no branch changes only orderCode and tvTag2's
     * style, leaving the earlier labels and listeners in place.
     */
    fun bindTags(
            orderStatusCode: Int,
            orderCode: String = "",
            userId: String = "",
            data: OrderIndexBean.DataBean? = null
    ) {
        this.orderCode = orderCode
        // This must come before the when, because branches 11, 311 and 313 restyle tvTag2
        // afterwards and would otherwise build on the previous status's look.
        resetTag2()
        when (orderStatusCode) {
            0 -> {
                setTagTexts("服务技师", "商家备注", "效果追踪")
                // 服务技师
                findViewById<TextView>(ViewIds.tvTag0).setOnClickListener(
                    TeacherSelectListener(
                        orderCode
                    )
                )
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteOpenListener2(this)
                )
                // 效果追踪
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    CommentTrackOpenListener(
                        userId
                    )
                )
            }
            1 -> {
                setTagTexts("服务技师", "效果追踪", "查看评价")
                // 服务技师
                findViewById<TextView>(ViewIds.tvTag0).setOnClickListener(
                    TeacherSelectAltListener(
                        orderCode
                    )
                )
                // 效果追踪
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    CommentTrackOpenAltListener(
                        userId
                    )
                )
                // 查看评价
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    EvaluateDetailOpenAltListener(
                        orderCode
                    )
                )
            }
            2 -> {
                setTagTexts("服务技师", "查看评价", "效果追踪")
                // 服务技师
                findViewById<TextView>(ViewIds.tvTag0).setOnClickListener(
                    TeacherSelectAlt2Listener(
                        orderCode
                    )
                )
                // 查看评价
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    EvaluateDetailOpenListener(
                        orderCode
                    )
                )
                // 效果追踪
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    CommentTrackOpenAlt2Listener(
                        userId
                    )
                )
            }
            3 -> {
                // Hiding tvTag0 keeps any listener it had from an earlier binding, but a GONE view
                // receives no taps.
                setTagTexts("", "商家备注", "退款详情")
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteOpenAltListener(
                        this
                    )
                )
                // 退款详情
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    RefundOpenListener(
                        this,
                        data
                    )
                )
            }
            4 -> {
                setTagTexts("", "商家备注", "退款详情")
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteOpenAlt2Listener(this)
                )
                // 退款详情
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    RefundOpenAltListener(this, data)
                )
            }
            11 -> {
                setTagTexts("", "商家备注", "确认预约")
                // Widens tvTag2 and adds the white phone icon; status 311 does the same.
                styleButton(findViewById(ViewIds.tvTag2))
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteActivityClickListener(this)
                )
                // 确认预约
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    ConfirmOrderClickListener(
                        this
                    )
                )
            }
            12 -> {
                setTagTexts("", "取消订单", "去收款")
                // 取消订单
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    CancelOrderClickListener(
                        this
                    )
                )
                // 去收款
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    BottomTagOptionListener(
                        this
                    )
                )
            }
            13 -> {
                setTagTexts("", "商家备注", "效果追踪")
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteActivityClickListener(
                        this
                    )
                )
                // 效果追踪
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    CommentTrackOpenListener(
                        userId
                    )
                )
            }
            14 -> {
                setTagTexts("服务技师", "商家备注", "确认到店")
                // 服务技师
                findViewById<TextView>(ViewIds.tvTag0).setOnClickListener(
                    SelectedTeacherClickListener(
                        orderCode
                    )
                )
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteActivityClickListener(this)
                )
                // 确认到店
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    BottomTagClickListener(
                        this
                    )
                )
            }
            15 -> {
                setTagTexts("", "服务技师", "效果追踪")
                // 服务技师
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    TeacherSelectAlt3Listener(orderCode)
                )
                // 效果追踪
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    EffectTrackClickListener(userId)
                )
            }
            311 -> {
                setTagTexts("", "商家备注", "核对订单")
                styleButton(findViewById(ViewIds.tvTag2))
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteSimpleOpenListener2(this)
                )
                // 核对订单
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    CallCustomerClickListener(this)
                )
            }
            312 -> {
                setTagTexts("", "", "商家备注")
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    SellerNoteSimpleOpenAlt2Listener(
                        this
                    )
                )
            }
            313 -> {
                // With no data passed, the order comes from OrderStateHolder. The same object sets
                // the button colour and is captured by ShipConfirmClickListener, which checks its
                // refunding flag at tap time.
                val realData = data ?: OrderStateHolder.OrderRepository.currentOrder()
                setSendOrderBtn(realData.refunding)
                setTagTexts("", "商家备注", "发货")
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteSimpleOpenAltListener(this)
                )
                // 发货
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    ShipConfirmClickListener(this, realData)
                )
            }
            314 -> {
                setTagTexts("", "", "商家备注")
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    SellerNoteSimpleOpenListener(
                        this
                    )
                )
            }
            315 -> {
                setTagTexts("", "", "查看评价")
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    EvaluateDetailClickListener(
                        orderCode
                    )
                )
            }
            316 -> {
                setTagTexts("", "商家备注", "退款详情")
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteOpenListener(this)
                )
                // 退款详情
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    RefundClickListener(
                        this,
                        data
                    )
                )
            }
            317 -> {
                setTagTexts("", "商家备注", "确认提货")
                // 商家备注
                findViewById<TextView>(ViewIds.tvTag1).setOnClickListener(
                    SellerNoteSimpleListener(this)
                )
                // 确认提货
                findViewById<TextView>(ViewIds.tvTag2).setOnClickListener(
                    ConfirmPickupClickListener(this)
                )
            }
        }
    }
}
