/*
 * Shows one review with its ratings, tags and replies. launch packs the id, reply flag and
 * goods-order flag into an intent. initView reads them, switches the rating rows between one goods
 * rating and two service ratings, and sets up a non-scrolling reply list. initData fetches the
 * review by evaluateId and passes the result to a callback that holds this activity, which can
 * call bindDetail and reach replyList. bindDetail fills the header views from one content item and
 * does nothing when it is null.
 */
package com.pelvenex.pos.pelvenex.storemanage.evaluate.activity

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import app.res.ViewIds
import app.net.ApiClient
import app.util.ImageLoader
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.bean.ReplyBean
import com.pelvenex.pos.pelvenex.storemanage.reply.ReplyListAdapter
import com.pelvenex.pos.pelvenex.storemanage.detail.ContentInfoBean
import com.pelvenex.pos.pelvenex.view.FlowLayout

/**
 * 评价详情页
 */
class EvaluateDetailActivity : BaseTitleActivity() {
    /**
     * Internal so the callback can read it; it stays empty if the extra is missing.
     */
    internal var evaluateId = ""
    override fun getLayoutId(): Int = R.layout.activity_evaluate_detail
    internal lateinit var mAdapter: ReplyListAdapter
    internal val replyList = ArrayList<ReplyBean>()
    internal var reply = false
    /**
     * Read from the intent. It chooses the first rating label and whether the second rating row is
     * shown, and it is passed to the adapter.
     */
    private var isGoodsOrder = false

    companion object {
        /**
         * 启动
         *
         * @param id 评论的Id
         * @param reply 是否回复
         */
        fun launch(id: String, reply: Boolean,isGoodsOrder:Boolean = false) {
            val intent = Intent(HFApplication.instance, EvaluateDetailActivity::class.java)
            intent.putExtra("evaluate_detail_id", id)
            intent.putExtra("evaluate_detail_reply", reply)
            // This key must match the one read in initView exactly; otherwise isGoodsOrder always
            // reads false.
            intent.putExtra("evaluate_detail_isGoodsOrder2", isGoodsOrder)
            HFApplication.instance.startActivity(intent)
        }
    }

    override fun initData() {
        subscribe(ApiClient.apiService.fetchCommentDetail(evaluateId), EvaluateDetailCallback(this))
    }

    override fun	initView() {
        setBlackTitle("评价详情")
        evaluateId = intent.getStringExtra("evaluate_detail_id") ?: ""
        reply = intent.getBooleanExtra("evaluate_detail_reply", false)
        isGoodsOrder = intent.getBooleanExtra("evaluate_detail_isGoodsOrder2",false)

        // A goods order shows a single rating row labelled as a goods review, and the second row
        // is removed with GONE so it takes no space. Otherwise both rows are shown under the
        // service label.
        if (isGoodsOrder) {//商品订单，一个评分
            findViewById<TextView>(ViewIds.tvRatingName0).text = "商品评价"
            findViewById<TextView>(ViewIds.tvRatingName1).visibility = View.GONE
            findViewById<RatingBar>(ViewIds.ratingBar1).visibility = View.GONE
        } else {
            findViewById<TextView>(ViewIds.tvRatingName0).text = "服务评价"
            // Set to VISIBLE explicitly in this branch instead of relying on the layout default.
            findViewById<TextView>(ViewIds.tvRatingName1).visibility = View.VISIBLE
            findViewById<RatingBar>(ViewIds.ratingBar1).visibility = View.VISIBLE
        }

        // Vertical scrolling is turned off, so the reply list never scrolls on its own.
        findViewById<RecyclerView>(ViewIds.rvEvaluateDetail).layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The adapter takes both reply and isGoodsOrder, so it must be built after both are read
        // above.
        mAdapter = ReplyListAdapter(this, replyList, reply, isGoodsOrder)
        findViewById<RecyclerView>(ViewIds.rvEvaluateDetail).adapter = mAdapter
    }

    internal fun bindDetail(bean: ContentInfoBean.ContentItemBean?) {
        // A null item leaves every view as it was.
        if (bean == null) return
        ImageLoader.setImageUri(findViewById<SimpleDraweeView>(ViewIds.sdv), bean.user_info_user_img)
        findViewById<RatingBar>(ViewIds.ratingBar0).rating = bean.id.toFloat()
        findViewById<RatingBar>(ViewIds.ratingBar1).rating = bean.type.toFloat()
        findViewById<TextView>(ViewIds.tvName).text = bean.remark
        findViewById<TextView>(ViewIds.tvDate).text = bean.createTime
        findViewById<TextView>(ViewIds.tvContent).text = bean.name
        // An empty tag list hides the whole flow layout; a non-empty one makes it visible and
        // passes the tags to addTags.
        if (bean.tag.isEmpty()) {
            findViewById<FlowLayout>(ViewIds.flowLayout).visibility = View.GONE
        } else {
            findViewById<FlowLayout>(ViewIds.flowLayout).visibility = View.VISIBLE
            findViewById<FlowLayout>(ViewIds.flowLayout).addTags(bean.tag)
        }
    }
}
