/*
 * Recycler adapter for a list of share images: each item inflates item_rv_share_image and loads
 * its img_url into the sdvImage view. Every position reports view type 0, so all rows share one
 * layout.
 */
package com.pelvenex.pos.pelvenex.wxapi

import app.util.ImageLoader
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseActivity
import com.pelvenex.pos.pelvenex.pesonalmanage.bean.ShareGetShareListBean
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2

class ShareImageAdapter(private val activity: BaseActivity, mDataList: List<ShareGetShareListBean.DataBean>) : BaseRecyclerAdapter<ShareGetShareListBean.DataBean>(mDataList) {
    override fun convert(holder: BaseViewHolder2, bean: ShareGetShareListBean.DataBean, viewType: Int, position: Int) {
        ImageLoader.setHolderImage(holder, R.id.sdvImage, bean.img_url)
    }

    override fun getLayoutId(): Int = R.layout.item_rv_share_image

    override fun getViewType(position: Int): Int = 0

}
