/*
 * Hosts a two-page tabbed screen: initView builds the pending and replied evaluation fragments,
 * wraps them with the titles in a pager adapter and binds the tab strip to the pager, while
 * initListener attaches the tab and page listeners.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.fragment.app.Fragment
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.common.TitleStatePagerAdapter
import kotlinx.android.synthetic.main.fragment_customer_evaluate.*

class CustomerEvaluateFragment : BaseLayoutFragment() {

    private var pagerAdapter: TitleStatePagerAdapter? = null
    private var fragments = ArrayList<Fragment>()
    // Titles are matched to fragments by index, so the first title labels PendingEvaluateFragment
    // and the second labels RepliedEvaluateFragment.
    private var titles = arrayOf("待回复", "已回复")

    override fun getLayoutId(): Int {
        return R.layout.fragment_customer_evaluate
    }

    override fun initListener() {
        slideTabLayout.setOnTabSelectListener(CustomerTabSelectListener())
        vpCustomerEval.addOnPageChangeListener(CustomerPageChangeListener())
    }

    override fun initView() {
        fragments.add(PendingEvaluateFragment())
        fragments.add(RepliedEvaluateFragment())
        activity?.let {
            pagerAdapter = TitleStatePagerAdapter(titles, fragments, childFragmentManager)
            vpCustomerEval.adapter = pagerAdapter
            slideTabLayout.setViewPager(vpCustomerEval)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
