/*
 * Lists type "4" news in a RecyclerView with NoticeNewsAdapter; NewsFourCallback refills dataList
 * or shows the empty view, depending on the response.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagefragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.adapter.NoticeNewsAdapter
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsIndexBean

class NewsTypeFourFragment : BaseLayoutFragment() {

    /**
     * Assigned in initView and notified by NewsFourCallback, so a response handled before initView
     * would throw.
     */
    internal lateinit var adapter: NoticeNewsAdapter
    internal val dataList = ArrayList<NewsIndexBean.DataBean>()

    override fun getLayoutId() = R.layout.layout_recyclerview

    override fun initData() {
        subscribe(ApiClient.apiService.newsIndex(
            "4"),
            NewsFourCallback(this)
        )
    }

    /**
     * The adapter wraps dataList itself, so the callback's later clear and addAll calls appear
     * after notifyDataSetChanged.
     */
    override fun initView() {
        requireView().findViewById<RecyclerView>(ViewIds.layoutRv)
            .layoutManager = LinearLayoutManager(context)
        adapter = NoticeNewsAdapter(dataList)
        requireView().findViewById<RecyclerView>(ViewIds.layoutRv)
            .adapter  = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
