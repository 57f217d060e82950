/*
 * Shows one person's details in a two-page pager, base info then hobbies, titled as a member or a
 * customer depending on the launch flag. start packs the user id and flag into the intent, and
 * initView reads them back, falling back to an empty id and false. initView then passes the same
 * Bundle to both fragments. The screen closes on its back button or when the shared
 * vipDialogCancelSingle event emits false.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.order.events.EventHub
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseFragment
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.base.HFApplication
import com.pelvenex.pos.pelvenex.storemanage.vip.adapter.VipPagerAdapter
import com.pelvenex.pos.pelvenex.storemanage.vip.fragment.VipDetailBaseInfoFragment
import com.pelvenex.pos.pelvenex.storemanage.vip.fragment.VipUserHobbyFragment
import kotlinx.android.synthetic.main.activity_vip_info_detail.*

class VipInfoDetailActivity
    : BaseTitleActivity() {

    // Index of the page last selected, kept up to date by the pager listener.
    private var pageIndex: Int = 0
    private lateinit var vipInfoDetailVpAdapter: VipPagerAdapter
    private var isVip: Boolean = false
    private val fragments = ArrayList<BaseFragment>()
    private var userId: String = ""

    override fun initListener() {
        ivTitleBackBlack.setOnClickListener { finish() }

        // Only a false value closes the screen; true leaves it open.
        EventHub.vipDialogCancelSingle
            .observe(this, Observer { if (!it) finish() })

        vpVipInfoDetail.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                pageIndex = position
            }
        })
    }

    override fun initData() {
    }

    override fun initView() {
        intent?.apply {
            userId = getStringExtra("user_info_user_id") ?: ""
            isVip = getBooleanExtra("user_info_is_vip", false)
        }

        setBlackTitle(if (isVip) "会员详情" else "顾客详情")
        // Both fragments get this one Bundle, keyed with the same names that start and initView
        // use, so the three places must stay in step.
        val args = Bundle().apply {
            putString("user_info_user_id", userId)
            putBoolean("user_info_is_vip", isVip)
        }

        VipDetailBaseInfoFragment().apply {
            arguments = args
            fragments.add(this)
        }
        VipUserHobbyFragment().apply {
            arguments = args
            fragments.add(this)
        }

        // The fragments go to the adapter in the order they were added, base info first and
        // hobbies second.
        vipInfoDetailVpAdapter = VipPagerAdapter(supportFragmentManager, fragments)
        vpVipInfoDetail.setAdapter(vipInfoDetailVpAdapter)
        slideTabLayoutTitle.setViewPager(vpVipInfoDetail)
    }

    companion object {
        fun start(userId: String, isVip: Boolean) {
            HFApplication.instance.startActivity(
                Intent(HFApplication.instance, VipInfoDetailActivity::class.java)
                    .apply {
                        putExtra("user_info_user_id", userId)
                        putExtra("user_info_is_vip", isVip)
                    })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_info_detail
    }

}
