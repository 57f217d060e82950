/*
 * Shared view and data helpers for store screens. They show the logged-in store name, map role and
 * order status codes to display values, start the news title requests, and copy order totals onto
 * their goods items. Store name reads come from the shared UserStore.loginInfo state.
 * loadNewsTitles is the only member that does network work.
 */
package app.util

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.net.ApiClient
import app.order.events.UserStore
import com.pelvenex.pos.pelvenex.db.bean.LoginDataBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.OrderIndexBean2
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.OrderUserBean
import com.pelvenex.pos.pelvenex.view.EmptyStatusView

object ShopViewHelper {

    @SuppressLint("SetTextI18n")
    fun setStoreName(tvStoreName: TextView) {
        // An empty shop_address shows the shop name alone; otherwise the name is prefixed with
        // city_name and a middle dot.
        if (UserStore.loginInfo.shopInfo.shop_address.isEmpty()) {
            tvStoreName.text = UserStore.loginInfo.shopInfo.shop_name
        } else {
            tvStoreName.text =
                UserStore.loginInfo.shopInfo.city_name + "·" + UserStore
                    .loginInfo.shopInfo.shop_name
        }
    }

    fun fillGoodsOrderInfo(t: List<OrderIndexBean2.DataBean>) {
        // Copies the order-level totals and goods count onto each goods item, so an item row can
        // show them without its parent order; orders with no goods are skipped.
        for (info in t) {
            for (goods in info.goods_list) {
                goods.orderTotalPrice = info.order_total_price
                goods.orderSalePrice = info.order_sale_price
                goods.orderOnlinePrice = info.order_online_price
                goods.orderGoodsNum = info.order_goods_num
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setStoreNameFromLogin(tvStoreName: TextView, loginInfo: LoginDataBean.LoginInfoArrBean) {
        // Only this check reads the passed loginInfo; both branches take the displayed names from
        // UserStore.loginInfo.
        if (loginInfo.shopInfo.shop_address.isEmpty()) {
            tvStoreName.text = UserStore.loginInfo.shopInfo.shop_name
        } else {
            tvStoreName.text =
                UserStore.loginInfo.shopInfo.city_name + "·" + UserStore
                    .loginInfo.shopInfo.shop_name
        }
    }

    fun getRoleName(role: Int): String {
        when (role) {
            1 -> return "店员"
            2 -> return "店长"
            3 -> return "加盟商"
        }
        // Any role outside 1 to 3 maps to an empty string.
        return ""
    }

    /**
     * 加载滚动通知信息
     */
    fun loadNewsTitles(tvNewGoods: TextView, tvNotice: TextView) {

        // The two requests run independently, with category "2" filling tvNewGoods and "4" filling
        // tvNotice, so either title may appear first.
        ApiClient.apiService.newsIndex("2").subscribeIoMain(
            TitleNewsObserver(
                tvNewGoods
            )
        )
        ApiClient.apiService.newsIndex("4").subscribeIoMain(
            NoticeNewsObserver(
                tvNotice
            )
        )
    }

    fun setEmptyStatus(view: EmptyStatusView, type: Int) {
        view.visibility = View.VISIBLE
        view.setStatus(type)
    }

    fun fillOrderUserGoods(t: OrderUserBean) {
        for (info in t.data.order_list) {
            for (goods in info.goods_list) {
                goods.orderTotalPrice = info.order_total_price
                goods.orderSalePrice = info.order_sale_price
                goods.orderOnlinePrice = info.order_online_price
                goods.orderGoodsNum = info.order_goods_num
            }
        }
    }

    fun fillOrderGoods(list: List<OrderIndexBean.DataBean>) {
        for (info in list) {
            for (goods in info.goods_list) {
                goods.orderTotalPrice = info.order_total_price
                goods.orderSalePrice = info.order_sale_price
                goods.orderOnlinePrice = info.order_online_price
                goods.orderGoodsNum = info.order_goods_num
            }
        }
    }

    /**
     * 订单状态转换为展示用的状态码
     */
    fun mapOrderStatusCode(
        prvStatus: Int,
        isAddonStore: Boolean = false,
        isShop: Boolean = false
    ): Int {
        // Statuses with no branch below, such as 5, 9 or 10, keep the default of 1.
        var curStatus = 1
        when (prvStatus) {
            1 -> curStatus =
                12
            // Statuses 2 and 3 map the same way: an add-on store gives 14 when isShop is set and
            // 317 otherwise, and any other store gives 11. For example, (3, true, false) gives
            // 317.
            2 -> curStatus =
                when (isAddonStore) {
                    true -> {
                        when(isShop){
                            true -> 14
                            else -> 317
                    }
                    }
                    else -> 11
                }
            3 -> curStatus =
                when (isAddonStore) {
                    true -> {
                        when(isShop){
                            true -> 14
                            else -> 317
                        }
                    }
                    else -> 11
                }
            4 -> curStatus = 15
            6 -> curStatus = 4
            // 7 and 8 both map to 3, and 11 to 16 map to 311 to 316.
            8 -> curStatus = 3
            7 -> curStatus = 3
            11 -> curStatus = 311
            12 -> curStatus = 312
            13 -> curStatus = 313
            14 -> curStatus = 314
            15 -> curStatus = 315
            16 -> curStatus = 316
        }
        return curStatus

    }
}
