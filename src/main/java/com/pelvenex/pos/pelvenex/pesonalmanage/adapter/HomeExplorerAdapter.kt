/*
 * Binds each goods row of the home list: poster, name, a tag line, and a nested pager of explain
 * images with a circle indicator. Every bind builds a new inner pager adapter from the bean, so a
 * recycled row never keeps the previous item's pages.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter

import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.bean.GoodsImageUrl
import com.pelvenex.pos.pelvenex.rv.BaseRecyclerAdapter
import com.pelvenex.pos.pelvenex.rv.BaseViewHolder2
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean
import com.pelvenex.pos.pelvenex.storemanage.order.bean.GoodsGetShopGoodsListBean.DataBean
import com.viewpagerindicator.CirclePageIndicator

import app.util.ImageLoader

/**
 * 首页列表
 */
class HomeExplorerAdapter(dataList: List<GoodsGetShopGoodsListBean.DataBean>,
                          val tagVisible: Boolean = false) :
        BaseRecyclerAdapter<GoodsGetShopGoodsListBean.DataBean>(dataList) {
    /**
     * One builder is shared by every row bind; bindTags clears it first, so text from the last row
     * does not leak into the next.
     */
    private val sb: StringBuilder by lazy { StringBuilder() }
    /**标签*/
    private fun bindTags(holder: BaseViewHolder2, bean: DataBean) {
        val tvTag = holder.getView(R.id.tvTag) as TextView
        sb.clear()
        // Each tag gets a space and a hash in front, so tags a and b become " #a #b", with a
        // leading space; an empty list gives an empty label.
        for (str in bean.tag_yl_list) {
            sb.append(" #").append(str)
        }
        tvTag.text = sb.toString()
    }

    override fun convert(holder: BaseViewHolder2, bean: DataBean, viewType: Int, position: Int) {
        ImageLoader.loadHolderImage(holder, R.id.sdvGoods, bean.poster_img ?: "")
        holder.setText(R.id.tvTitle, bean.good_name)
        bindTags(holder, bean)
        bindExplainImages(holder, bean)
        // A new listener is made on each bind and holds this adapter, the current bean and the
        // holder, so a recycled view acts for its current item.
        holder.getView<View>(R.id.tvShare).setOnClickListener(GoodsPosterClickListener(this, bean, holder))
    }

    private fun bindExplainImages(holder: BaseViewHolder2, bean: DataBean) {
        //每页放两张图片，不足的用空地址补齐
        val explainImages: ArrayList<GoodsImageUrl> = arrayListOf()
        // Images are paired in order: three images give pages (0,1) and (2, blank). Sizes 1 and 2
        // still give two pages, the second one all blank. Any other size, including 0 or more than
        // 4, leaves the list empty.
        if (bean.explain_img_arr.size == 1) {
            explainImages.add(GoodsImageUrl(bean.explain_img_arr[0], ""))
            explainImages.add(GoodsImageUrl("", ""))
        } else if (bean.explain_img_arr.size == 2) {
            explainImages.add(GoodsImageUrl(bean.explain_img_arr[0], bean.explain_img_arr[1]))
            explainImages.add(GoodsImageUrl("", ""))
        } else if (bean.explain_img_arr.size == 3) {
            explainImages.add(GoodsImageUrl(bean.explain_img_arr[0], bean.explain_img_arr[1]))
            explainImages.add(GoodsImageUrl(bean.explain_img_arr[2], ""))
        } else if (bean.explain_img_arr.size == 4) {
            explainImages.add(GoodsImageUrl(bean.explain_img_arr[0], bean.explain_img_arr[1]))
            explainImages.add(GoodsImageUrl(bean.explain_img_arr[2], bean.explain_img_arr[3]))
        }
        val viewPagerInner = holder.getView(R.id.innerViewPager) as ViewPager
        val vpIndicator = holder.getView(R.id.vpIndicator) as CirclePageIndicator
        val goodsImagePagerAdapter = GoodsImagePagerAdapter(explainImages)
        viewPagerInner.adapter = goodsImagePagerAdapter
        // The indicator is attached only after the pager has its adapter, because setViewPager
        // needs a pager that already has one.
        vpIndicator.setViewPager(viewPagerInner)
        goodsImagePagerAdapter.notifyDataSetChanged()
    }

    override fun getViewType(position: Int): Int {
        return 0
    }


    override fun getLayoutId(): Int = R.layout.item_rv_home_explorer

}
