/*
 * Hosts two goods fragments in a swipeable pager with a tab strip. initView fills the fragment
 * list and gives the pager its adapter before binding the tab strip, so the strip is attached to a
 * pager that already has pages and titles.
 */
package com.pelvenex.pos.pelvenex.pesonalmanage.activity

import androidx.fragment.app.Fragment
import d.i.a.a.e.goods.OrderGoodsFragment
import d.i.a.a.e.goods.StockGoodsFragment
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.common.TitleStatePagerAdapter
import kotlinx.android.synthetic.main.activity_home_explorer.*

class HomeExplorerActivity : BaseTitleActivity() {
    private val fragments = ArrayList<Fragment>()
    // Titles pair with fragments by index: the first labels OrderGoodsFragment and the second
    // StockGoodsFragment, so both lists must keep the same order and length.
    private val tabTitles = arrayOf("居家爆款", "到店服务")

    override fun getLayoutId(): Int = R.layout.activity_home_explorer

    override fun initView() {
        initTabTitleBar()

        fragments.add(OrderGoodsFragment())
        fragments.add(StockGoodsFragment())

        viewPage.adapter = TitleStatePagerAdapter(tabTitles, fragments, supportFragmentManager)
        slideTabLayoutTitle.setViewPager(viewPage)
        // Selecting tab 1 and then tab 0 puts the strip through a selection change and leaves the
        // first tab shown.
        slideTabLayoutTitle.setCurrentTab(1)
        slideTabLayoutTitle.setCurrentTab(0)
    }
}
