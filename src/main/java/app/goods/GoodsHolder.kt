/*
 * Process-wide mutable state for one selected goods item; WxShareHelper reads goods and service
 * when building mini program shares.
 */
package app.goods

import android.graphics.Bitmap
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean

/**
 * 商品缓存
 * */
object GoodsHolder {
    /**
     * 是否是服务商品
     * */
    var service: Boolean = false

    var goods: GoodsGetShopGoodsListBean.DataBean? = null

    var label: String = ""

    var bitmap: Bitmap? = null
}
