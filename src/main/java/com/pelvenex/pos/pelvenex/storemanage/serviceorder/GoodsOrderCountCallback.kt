/*
 * Turns the goods order-count response into the badge on tab index 1 of the goods tab strip.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.bean.DataStringBean
import kotlinx.android.synthetic.main.fragment_goods_order_2.*

internal class GoodsOrderCountCallback(private val fragment: GoodsOrderTabFragment) :
    BaseObserver<DataStringBean>() {
    override fun onSuccessData(bean: DataStringBean) {
        val stl = fragment.slideTabLayout

        // bean.data is parsed as an Int: "5" shows a badge of 5, while "0" or a negative value
        // hides it.
        if (bean.data.toInt() > 0) {
            stl.showMsg(1, bean.data.toInt())
            stl.setMsgMargin(1, 2f, 15f)
        } else {
            stl.hideMsg(1)
        }
    }
}
