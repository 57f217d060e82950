/*
 * Turns the service order-count response into the badge on tab index 1 of the service tab strip.
 */
package com.pelvenex.pos.pelvenex.storemanage.serviceorder

import app.net.BaseObserver
import com.pelvenex.pos.pelvenex.bean.DataStringBean
import kotlinx.android.synthetic.main.fragment_service_order.*

internal class ServiceOrderCountCallback(private val fragment: ServiceOrderTabFragment) :
    BaseObserver<DataStringBean>() {
    override fun onSuccessData(bean: DataStringBean) {
        val stl = fragment.slideTabLayout

        // bean.data is parsed as an Int: "3" shows a badge of 3, while "0" or less hides it.
        if (bean.data.toInt() > 0) {
            stl.showMsg(1, bean.data.toInt())
            stl.setMsgMargin(1, 2f, 15f)
        } else {
            stl.hideMsg(1)
        }
    }
}
