package com.pelvenex.pos.pelvenex.storemanage.messagenotify.activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.order.events.EventHub
import app.res.ViewIds
import com.flyco.tablayout.SlidingTabLayout
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.common.TitleStatePagerAdapter
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.ComplaintFragment
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.MessageNewOrderFragment
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.NewsFragment
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.NewsTypeFourFragment
import com.pelvenex.pos.pelvenex.storemanage.messagefragment.NewsTypeTwoFragment

/**
 * One tab per message kind. tabKeys gives each tab the number a push names it by: 1 complaints,
 * and the news types 2 (新品), 4 (公告) and 5 (资讯) that those fragments request.
 */
class MessageNotifyActivity : BaseTitleActivity() {
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = arrayOf("新订单", "投诉", "新品", "公告", "资讯")
    private val tabKeys = intArrayOf(0, 1, 2, 4, 5)

    override fun getLayoutId(): Int = R.layout.activity_message_notify

    override fun initView() {
        initTabTitleBarBack()
        fragments.add(MessageNewOrderFragment())
        fragments.add(ComplaintFragment())
        fragments.add(NewsTypeTwoFragment())
        fragments.add(NewsTypeFourFragment())
        fragments.add(NewsFragment())
        val pager = findViewById<ViewPager>(ViewIds.vpMsgNotify)
        pager.adapter = TitleStatePagerAdapter(tabTitles, fragments, supportFragmentManager)
        findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle).setViewPager(pager)
    }

    override fun initListener() {
        // A push posts its tab number right after starting this screen; an unknown number keeps
        // the current tab. The number is cleared after this dispatch, so a later opening starts on 新订单.
        EventHub.jpushToMessagePage.observe(this, Observer {
            val index = tabKeys.indexOf(it ?: return@Observer)
            if (index >= 0) findViewById<ViewPager>(ViewIds.vpMsgNotify).currentItem = index
            EventHub.jpushToMessagePage.postValue(null)
        })
        // ComplaintFragment posts the unhandled count for the complaint tab's badge.
        EventHub.msgComplaintUnHandleSize.observe(this, Observer {
            val tabs = findViewById<SlidingTabLayout>(ViewIds.slideTabLayoutTitle)
            if (it != null && it > 0) tabs.showMsg(1, it) else tabs.hideMsg(1)
        })
    }
}
