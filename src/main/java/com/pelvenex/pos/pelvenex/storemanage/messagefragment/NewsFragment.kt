/*
 * Lists type "5" news in a single RecyclerView and opens the detail screen for a tapped item.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter.MomentNewsAdapter
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsIndexBean

class NewsFragment : BaseLayoutFragment() {

    /**
     * Created in initView over dataList; NewsFragmentCallback and initListener both use it, so
     * initView must run first.
     */
    internal lateinit var adapter: MomentNewsAdapter
    internal val dataList = ArrayList<NewsIndexBean.DataBean>()

    override fun getLayoutId() = R.layout.layout_recyclerview

    /**
     * NewsFragmentCallback fills dataList or shows the empty-status view, depending on the
     * response.
     */
    override fun initData() {
        subscribe(ApiClient.apiService.newsIndex(
            "5"), NewsFragmentCallback(this))
    }

    /**
     * The click listener reads dataList by adapter position, so the adapter and the fragment must
     * keep using the same list.
     */
    override fun initListener() {
        adapter.setOnItemClickListener(
            NewsItemClickListener(this)
        )
    }

    override fun initView() {
        requireView().findViewById<RecyclerView>(ViewIds.layoutRv)
            .layoutManager = LinearLayoutManager(context)
        adapter = MomentNewsAdapter(dataList)
        requireView().findViewById<RecyclerView>(ViewIds.layoutRv)
            .adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
