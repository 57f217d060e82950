/*
 * A FrameLayout that shows one order's details and adjusts its sections to the order's status.
 * setCurrentPage stores a status code, toggles the guest note, tag and note or address sections,
 * and hands the status with the stored order code to BottomTagView.bindTags. setData stores that
 * order code and requests the order, with the reply going to OrderInfoCallback; reload repeats the
 * request with the same code. fillOrderInfo, also reachable through the static bindOrderInfo,
 * writes a fetched DataBean into the views and UserStore. Because bindTags and the UserStore write
 * read the stored state, setData and setCurrentPage should run before the tags bind or the data
 * arrives.
 */
package com.pelvenex.pos.pelvenex.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.order.events.UserStore
import app.net.ApiClient
import app.util.ImageLoader
import app.util.MoneyUtils
import app.util.request
import com.facebook.drawee.view.SimpleDraweeView
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.storemanage.order.adapter.OrderDetailInnerRvAdapter
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderInfoBean

class OrderDetailView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last status given to setCurrentPage and starts at 0. fillOrderInfo reads it: only
     * 311 writes the phone to UserStore.customerPhone, and any other value, including the initial
     * 0, writes otherCustomerPhone.
     */
    private var currentPage: Int = 0

    /**
     * Set by setData. Every status with tags passes it to bindTags, so they get whatever value
     * setData last stored.
     */
    private var orderCode: String = ""


    init {
        // attachToRoot true adds the inflated layout as this view's child, which lets the plain
        // findViewById calls below find its ids.
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_1, this, true)

    }

    /**
     * One to three entries show the container and add one row each. An empty list or four or more
     * entries hides it and adds nothing, so a list of 4 shows no coupons. Earlier rows are not
     * removed here, so each call appends to what the container already holds.
     */
    private fun setCouponStatus(list: List<OrderInfoBean.DataBean.OrderReduceDetailBean>) {
        if (list.size == 1) {
            findViewById<LinearLayout>(ViewIds.llCouponItem).visibility = View.VISIBLE
            addCouponItem(list[0])
        } else if (list.size == 2) {
            findViewById<LinearLayout>(ViewIds.llCouponItem).visibility = View.VISIBLE
            addCouponItem(list[0])
            addCouponItem(list[1])
        } else if (list.size == 3) {
            findViewById<LinearLayout>(ViewIds.llCouponItem).visibility = View.VISIBLE
            addCouponItem(list[0])
            addCouponItem(list[1])
            addCouponItem(list[2])
        } else {
            findViewById<LinearLayout>(ViewIds.llCouponItem).visibility = View.GONE
        }
    }

    private fun setInnerRv(list: List<OrderInfoBean.DataBean.GoodsListBean>) {
        // Vertical scrolling is turned off, so the goods list does not scroll inside the detail
        // page on its own. Each call installs a new adapter over the given list and replaces the
        // previous one.
        findViewById<RecyclerView>(ViewIds.rvInnerItem).layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = false
        }
        val adapter = OrderDetailInnerRvAdapter(list)
        findViewById<RecyclerView>(ViewIds.rvInnerItem).adapter = adapter
    }


    private fun setNoteSendItem(isEmployee: Boolean) {
        // setCurrentPage passes true only for statuses 311 to 316: the address item shows and the
        // note item hides. Every other handled status passes false.
        if (isEmployee) {
            findViewById<LinearLayout>(ViewIds.llNoteItem).visibility = View.GONE
            findViewById<LinearLayout>(ViewIds.llSendAddressItem).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(ViewIds.llNoteItem).visibility = View.VISIBLE
            findViewById<LinearLayout>(ViewIds.llSendAddressItem).visibility = View.GONE
        }
    }


    fun setCurrentPage(status: Int) {
        this.currentPage = status
        // 11, 12, 14, 15, 0, 1 and 4 show the guest note and the tags. 2 and 3 hide the guest note
        // but keep the tags. 5 and 6 hide both and never call bindTags. 311 to 316 bind tags but
        // leave the guest note and tag root as they were. An unlisted value such as 7 only updates
        // currentPage.
        when (status) {
            11 -> {
                findViewById<LinearLayout>(ViewIds.llGuestNote).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.llTagRoot).visibility = View.VISIBLE
                // Every status passes the order code too: the tags' requests and screens send it.
                findViewById<BottomTagView>(ViewIds.bottomTagViewOrderInfo).bindTags(status, orderCode)
                setNoteSendItem(false)
            }
            12 -> {
                findViewById<LinearLayout>(ViewIds.llGuestNote).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.llTagRoot).visibility = View.VISIBLE
                findViewById<BottomTagView>(ViewIds.bottomTagViewOrderInfo).bindTags(status, orderCode)
                setNoteSendItem(false)
            }
            14 -> {
                findViewById<LinearLayout>(ViewIds.llGuestNote).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.llTagRoot).visibility = View.VISIBLE
                findViewById<BottomTagView>(ViewIds.bottomTagViewOrderInfo).bindTags(status, orderCode)
                setNoteSendItem(false)
            }
            15 -> {
                findViewById<LinearLayout>(ViewIds.llGuestNote).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.llTagRoot).visibility = View.VISIBLE
                findViewById<BottomTagView>(ViewIds.bottomTagViewOrderInfo).bindTags(status, orderCode)
                setNoteSendItem(false)
            }
            0, 1, 4 -> {
                findViewById<LinearLayout>(ViewIds.llGuestNote).visibility = View.VISIBLE
                findViewById<LinearLayout>(ViewIds.llTagRoot).visibility = View.VISIBLE
                findViewById<BottomTagView>(ViewIds.bottomTagViewOrderInfo).bindTags(status, orderCode)
                setNoteSendItem(false)
            }
            2, 3 -> {
                findViewById<LinearLayout>(ViewIds.llGuestNote).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.llTagRoot).visibility = View.VISIBLE
                findViewById<BottomTagView>(ViewIds.bottomTagViewOrderInfo).bindTags(status, orderCode)
                setNoteSendItem(false)
            }

            5, 6 -> {
                findViewById<LinearLayout>(ViewIds.llGuestNote).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.llTagRoot).visibility = View.GONE
                setNoteSendItem(false)

            }

            311, 312, 313, 314, 315, 316 -> {
                setNoteSendItem(true)
                findViewById<BottomTagView>(ViewIds.bottomTagViewOrderInfo).bindTags(status, orderCode)

            }
        }
    }

    fun setData(orderCode: String) {
        // The code is stored before the request so that reload and later setCurrentPage calls use
        // it. If setCurrentPage runs before this, bindTags receives the initial value.
        this.orderCode = orderCode
        val observable = ApiClient.apiService.fetchOrderInfo(orderCode)

        request(observable, OrderInfoCallback(this))
    }

    /**
     * Loads the order again after an action on it; the tags follow its new status.
     */
    fun reload() {
        // Uses whatever code setData last stored. The callback is built with an extra true
        // argument that setData does not pass.
        request(ApiClient.apiService.fetchOrderInfo(orderCode), OrderInfoCallback(this, true))
    }


    /**
     * The lint suppression covers the labels built by string concatenation and passed to setText
     * below.
     */
    @SuppressLint("SetTextI18n")
    internal fun fillOrderInfo(bean: OrderInfoBean.DataBean) {
        // The fetched phone goes to a different UserStore field depending on the status last set.
        // If setCurrentPage has not run yet, it lands in otherCustomerPhone.
        if (currentPage == 311) {
            UserStore.customerPhone = bean.order_user_phone
        } else {
            UserStore.otherCustomerPhone = bean.order_user_phone
        }

        findViewById<TextView>(ViewIds.tvTitleStatus).text = bean.order_status_name
        val list = bean.goods_list
        setInnerRv(list)
        ImageLoader.setImageUri(findViewById<SimpleDraweeView>(ViewIds.sdv), bean.order_user_avatar)
        findViewById<TextView>(ViewIds.tvNameGuest).text = bean.order_user_name
        findViewById<TextView>(ViewIds.tvNoteContent).text = bean.order_remark

        // Total and discount go through the same MoneyUtils formatter on the string form of each
        // amount, joined on one line.
        findViewById<TextView>(ViewIds.tvPriceInfo).text =
            "总计 " + MoneyUtils.fenToYuanWithSymbol(bean.order_total_price.toString()) +

                    "  " + "优惠 " + MoneyUtils.fenToYuanWithSymbol(bean.order_coupon_price.toString())

        findViewById<TextView>(ViewIds.tvActualPrice).text = "实付: " + MoneyUtils.fenToYuanWithSymbol(bean.order_online_price.toString())

        // coupons;
        val orderReduceDetail = bean.order_reduce_detail
        // Coupon rows come from order_reduce_detail, so a fetch with one to three entries adds
        // that many rows.
        setCouponStatus(orderReduceDetail)

        findViewById<TextView>(ViewIds.tvPreTime).text = bean.order_reserve_time

        // tvNoteContent was already set from order_remark, and this write replaces it, so the view
        // ends up showing order_service_user_remark.
        findViewById<TextView>(ViewIds.tvNoteContent).text = bean.order_service_user_remark

        // The teacher item shows only when order_service_mechanic_id is 0; any other id hides it.
        findViewById<LinearLayout>(ViewIds.llTeacherItem).visibility = if (bean.order_service_mechanic_id == 0) View.VISIBLE else View.GONE


        findViewById<TextView>(ViewIds.tvCustomerName).text = "收件人：" + bean.order_user_name
        findViewById<TextView>(ViewIds.tvPhoneNum).text = "电话：" + bean.order_user_phone
        findViewById<TextView>(ViewIds.tvPhoneNum).text = "电话：" + bean.order_user_phone
        findViewById<TextView>(ViewIds.tvAddress).text = "地址：" + bean.order_user_address
        // order_dis_type is matched as a string. "3" sets the method label and shows the shipping
        // info item. "2" sets a different label and hides it. Any other value, null included,
        // clears the label and hides the item.
        when (bean.order_dis_type) {
            "3" -> {
                findViewById<TextView>(ViewIds.tvSendMethod).text = "门店快递"
                findViewById<LinearLayout>(ViewIds.llSendInfoItem).visibility = View.VISIBLE
            }
            "2" -> {
                findViewById<TextView>(ViewIds.tvSendMethod).text = "自提"
                findViewById<LinearLayout>(ViewIds.llSendInfoItem).visibility = View.GONE
            }
            else -> {
                findViewById<TextView>(ViewIds.tvSendMethod).text = ""
                findViewById<LinearLayout>(ViewIds.llSendInfoItem).visibility = View.GONE
            }
        }

        // pay_plat 1, 2 and 3 each set a label. Any other value leaves tvPayment with whatever
        // text it already had.
        when (bean.pay_plat) {
            1 ->
                findViewById<TextView>(ViewIds.tvPayment).text = "支付宝"
            2 ->
                findViewById<TextView>(ViewIds.tvPayment).text = "微信"
            3 ->
                findViewById<TextView>(ViewIds.tvPayment).text = "现金"
        }


        findViewById<TextView>(ViewIds.tvOrderNum).text = bean.order_code
        findViewById<TextView>(ViewIds.tvPayNum).text = bean.pay_code

        findViewById<TextView>(ViewIds.tvCreateTime).text = bean.order_ctime
        findViewById<TextView>(ViewIds.tvPayTime).text = bean.order_pay_time

    }

    @SuppressLint("SetTextI18n")
    private fun addCouponItem(bean: OrderInfoBean.DataBean.OrderReduceDetailBean) {
        // The coupon container is passed as parent only to resolve layout params; with
        // attachToRoot false, the row is attached by the addView call at the end.
        val couponItem = LayoutInflater.from(context).inflate(R.layout.coupon_item_only_one, findViewById<LinearLayout>(ViewIds.llCouponItem), false)
        couponItem.findViewById<TextView>(ViewIds.tvCouponContent).text = bean.title
        // reduce_price uses fenToYuan, which carries no symbol, so the "-¥" prefix is added by
        // hand.
        couponItem.findViewById<TextView>(ViewIds.tvCutPrice).text = "-¥" + MoneyUtils.fenToYuan(bean.reduce_price.toString())
        // Type 1 gets its own icon, text colour and background. Types 2 and 3 share colour and
        // background and differ only in icon. Any other type keeps the layout's defaults.
        when (bean.type) {
            1 -> {
                //券
                couponItem.findViewById<ImageView>(ViewIds.ivCouponIcon).setImageResource(R.drawable.quan_icon)
                couponItem.findViewById<TextView>(ViewIds.tvCouponContent).setTextColor(Color.parseColor("#FFE27473"))
                couponItem.findViewById<TextView>(ViewIds.tvCouponContent).setBackgroundResource(R.drawable.quan_bg_icon)
            }
            2 -> {
                couponItem.findViewById<ImageView>(ViewIds.ivCouponIcon).setImageResource(R.drawable.hui_icon)
                couponItem.findViewById<TextView>(ViewIds.tvCouponContent).setTextColor(Color.parseColor("#FFDEC193"))
                couponItem.findViewById<TextView>(ViewIds.tvCouponContent).setBackgroundResource(R.drawable.coupon_item_shape)
            }
            3 -> {
                couponItem.findViewById<ImageView>(ViewIds.ivCouponIcon).setImageResource(R.drawable.kan_icon)
                couponItem.findViewById<TextView>(ViewIds.tvCouponContent).setTextColor(Color.parseColor("#FFDEC193"))
                couponItem.findViewById<TextView>(ViewIds.tvCouponContent).setBackgroundResource(R.drawable.coupon_item_shape)
            }
        }

        findViewById<LinearLayout>(ViewIds.llCouponItem).addView(couponItem)
    }

    companion object {
        @JvmStatic
        fun bindOrderInfo(view: OrderDetailView1, bean: OrderInfoBean.DataBean) {
            view.fillOrderInfo(bean)
        }
    }
}
