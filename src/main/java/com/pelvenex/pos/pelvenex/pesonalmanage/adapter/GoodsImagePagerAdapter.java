/*
 * Feeds a ViewPager with pages that each show two goods images. The page count is two whenever the
 * list has any entry and zero when it is empty. instantiateItem inflates a page, loads url0 and
 * url1 of the GoodsImageUrl at that position into its two SimpleDraweeViews, and returns the page
 * view itself as the key. isViewFromObject compares against that key by identity, and destroyItem
 * removes it.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvenex.pos.leilei.R;
import com.pelvenex.pos.pelvenex.bean.GoodsImageUrl;

import app.util.ImageLoader;

import java.util.List;

public class GoodsImagePagerAdapter extends PagerAdapter {

    private List<GoodsImageUrl> imageUrls;

    public GoodsImagePagerAdapter(List<GoodsImageUrl> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        int size;
        // Only emptiness is checked, so a list of five entries still yields two pages, and a list
        // of one entry also yields two.
        if (imageUrls.size() > 0) {
            size = 2;
        } else {
            size = 0;
        }
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the inflated view itself as its key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Passing false for attachToRoot makes inflate return the page view, not the container;
        // the view is then added explicitly below and returned as the key.
        View inflate = LayoutInflater.from(container.getContext()).inflate(R.layout.item_vp_inner_goods_show, container, false);
        SimpleDraweeView sdv0 = inflate.findViewById(R.id.sdvGoods0);
        SimpleDraweeView sdv1 = inflate.findViewById(R.id.sdvGoods1);

        GoodsImageUrl goodsImageUrl = imageUrls.get(position);
        // Each page takes both of its images from the same list entry: url0 for the first view and
        // url1 for the second.
        ImageLoader.INSTANCE.setImageUri(sdv0, goodsImageUrl.getUrl0());
        ImageLoader.INSTANCE.setImageUri(sdv1, goodsImageUrl.getUrl1());

        container.addView(inflate);

        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so the cast to View holds.
        container.removeView((View) object);
    }
}
