/*
 * Lets the user pick services and goods on two tabs and then confirm. initView builds a ViewPager
 * with one choice fragment per tab, links it to the tab strip and shows a "确定" button on the right
 * of the title. That button runs GoodsConfirmClickListener. The picks live in the shared
 * StoreFormState object, not in this activity, and onPause empties that object only when the
 * screen is closing, so the next visit starts clean.
 */
package com.pelvenex.pos.pelvenex.storemanage.caselist.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseTitleActivity
import com.pelvenex.pos.pelvenex.common.TitleStatePagerAdapter
import com.pelvenex.pos.pelvenex.storemanage.analysis.GoodsChoiceFragment
import com.pelvenex.pos.pelvenex.storemanage.analysis.ServiceChoiceFragment
import com.pelvenex.pos.pelvenex.storemanage.draft.StoreFormState
import kotlinx.android.synthetic.main.activity_case_choice_goods_service.*

class CaseChoiceGoodsServiceActivity : BaseTitleActivity() {
    private val titles = arrayOf("服务", "商品")
    private val fragments: ArrayList<Fragment> = arrayListOf()

    override fun getLayoutId(): Int {

        return R.layout.activity_case_choice_goods_service
    }

    // StoreFormState is shared, and onPause also runs when another screen covers this one, so
    // selections are only wiped once the screen is finishing.
    override fun onPause() {
        super.onPause()
        // When another screen only covers this one, the count and both lists stay as they are, so
        // the user comes back to the same picks.
        if (isFinishing) {
            //已选数量设为0
            StoreFormState.pickedCount = 0
            //清空全部的商品
            StoreFormState.goodsList.clear()
            //清空已经选中的商品
            StoreFormState.selectedGoods.clear()
        }
    }

    override fun initListener() {
        //确定商品
        tvTitleTabLayoutRight.setOnClickListener(GoodsConfirmClickListener(this))
    }

    override fun initView() {
        //初始化TabLayout
        initTabTitleBar()

        fragments.add(GoodsChoiceFragment())
        fragments.add(ServiceChoiceFragment())
        // The adapter is set before setViewPager so the tab layout can read the pages from it when
        // it binds.
        vpCaseChoice.adapter = TitleStatePagerAdapter(titles, fragments, supportFragmentManager)
        slideTabLayoutTitle.setViewPager(vpCaseChoice)

        //设置右边文字
        tvTitleTabLayoutRight.visibility = View.VISIBLE
        // The right-hand title text is hidden unless a screen turns it on, so this screen makes it
        // visible itself.
        tvTitleTabLayoutRight.text = "确定"

    }
}
