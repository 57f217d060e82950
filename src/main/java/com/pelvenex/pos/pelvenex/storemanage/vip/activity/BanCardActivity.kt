/*
 * Shows a two-column grid of cards fetched from the server, filtered by card status. initData
 * loads status "1" first. The radio-group listener, the item-click listener and the list callback
 * reach back into the activity through the internal accessors to re-query and to read the shared
 * list.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import androidx.recyclerview.widget.GridLayoutManager
import app.net.ApiClient
import app.util.subscribe
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.PosCardAdapter
import com.pelvenex.pos.pelvenex.storemanage.vip.bean.PosGoodsPosCardListBean
import kotlinx.android.synthetic.main.activity_ban_card.*

class BanCardActivity : BaseTitleActivity() {

    private var cardList = ArrayList<PosGoodsPosCardListBean.DataBean>()
    // Lazy, so the adapter is built on first use in initView. It wraps the same cardList object
    // that getCardList hands out, so changes made through that accessor land in the list the grid
    // shows.
    private val mAdapter by lazy { PosCardAdapter(cardList) }

    override fun getLayoutId() = R.layout.activity_ban_card

    override fun initView() {
        super.initView()
        setBlackTitle("选择卡", true)
        rvBanCard.layoutManager = GridLayoutManager(this, 2)
        rvBanCard.adapter = mAdapter
    }

    override fun initListener() {
        super.initListener()
        rgCard.setOnCheckedChangeListener(BanCardRadioListener(this))
        mAdapter.setOnItemClickListener(BanCardItemClickListener(this))
    }

    override fun initData() {
        super.initData()
        requestCardsFor("1")
    }

    // ═══ 供监听器与回调使用 ═══

    internal fun getAdapterDelegate() = mAdapter

    internal fun getCardList() = cardList

    internal fun requestCardsFor(status: String) {
        // 只传入卡状态, 其余参数取默认值
        subscribe(ApiClient.apiService.goodsPosCardList(posCardType = status), BanCardListCallback(this))
    }
}
