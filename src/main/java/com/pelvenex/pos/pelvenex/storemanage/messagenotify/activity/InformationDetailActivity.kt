/*
 * Shows one news item fetched by id. start puts the id into the intent under ID_KEY and launches
 * this screen from the application context. initData reads the id back and requests the detail,
 * and onSuccessData writes the title, normalized date and content into the three text views.
 */
package com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity

import android.content.Intent
import android.widget.TextView
import app.net.ApiClient
import app.net.BaseObserver
import app.res.ViewIds
import app.util.DateUtil
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.messagenotify.bean.NewsDetailBean

/**
 * 资讯详情: title, date and text of one news item.
 */
class InformationDetailActivity : BaseTitleActivity() {

    override fun getLayoutId(): Int = R.layout.activity_information_detail

    override fun initView() {
        setBlackTitle("资讯详情", true)
    }

    override fun initData() {
        // A missing extra becomes an empty id, and that empty id is still sent in the request.
        subscribe(ApiClient.apiService.fetchNewsDetail(intent.getStringExtra(ID_KEY) ?: ""), object : BaseObserver<NewsDetailBean>() {
            override fun onSuccessData(t: NewsDetailBean) {
                findViewById<TextView>(ViewIds.tvTitle).text = t.data.title
                // A null create_time is replaced with an empty string, so normalizeDate is never
                // handed null.
                findViewById<TextView>(ViewIds.tvDate).text = DateUtil.normalizeDate(t.data.create_time ?: "")
                findViewById<TextView>(ViewIds.tvContent).text = t.data.content
            }
        })
    }

    companion object {
        private const val ID_KEY = "news_id"

        fun start(newsId: String) {
            val intent = Intent(HFApplication.instance, InformationDetailActivity::class.java)
            intent.putExtra(ID_KEY, newsId)
            HFApplication.instance.startActivity(intent)
        }
    }
}
