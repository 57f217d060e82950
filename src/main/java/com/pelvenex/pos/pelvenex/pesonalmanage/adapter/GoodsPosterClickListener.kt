/*
 * The listener writes three GoodsHolder fields, taking service from the adapter's tagVisible and
 * goods and label from the bound item. It sets all of them before the ShareDialog is created.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import android.view.View
import app.dialog.ShareDialog
import app.goods.GoodsHolder
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean

/**
 * 保存商品信息并显示分享弹窗
 */
internal class GoodsPosterClickListener(
    private val parent: HomeExplorerAdapter,
    private val dataBean: GoodsGetShopGoodsListBean.DataBean,
    private val holder: BaseViewHolder2
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        GoodsHolder.service = parent.tagVisible
        GoodsHolder.goods = dataBean
        // A null poster_img is stored as an empty string.
        GoodsHolder.label = dataBean.poster_img ?: ""
        // The cast throws if the item view's context is not a BaseActivity.
        val activity = holder.itemView.context as BaseActivity
        ShareDialog(activity).show()
    }
}
