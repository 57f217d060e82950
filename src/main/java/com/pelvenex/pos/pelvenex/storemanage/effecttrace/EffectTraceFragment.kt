/*
 * Hosts the effect-trace screen as two tabbed pages: initView creates the pending and replied
 * trace fragments and binds them with their titles to the pager and tab strip, and initListener
 * attaches EffectTabSelectListener and EffectPageChangeListener.
 */
package com.pelvenex.pos.pelvenex.storemanage.effecttrace

import androidx.fragment.app.Fragment
import com.pelvenex.pos.leilei.R
import com.pelvenex.pos.pelvenex.base.BaseLayoutFragment
import com.pelvenex.pos.pelvenex.common.TitleStatePagerAdapter
import kotlinx.android.synthetic.main.fragment_effect_trace.*

class EffectTraceFragment : BaseLayoutFragment() {

    private var pagerAdapter: TitleStatePagerAdapter? = null
    private var fragments = ArrayList<Fragment>()
    // These are the same two titles as on the evaluation screen; index 0 labels
    // PendingEffectTraceFragment and index 1 labels RepliedEffectTraceFragment.
    private var titles = arrayOf("待回复", "已回复")

    override fun getLayoutId(): Int {
        return R.layout.fragment_effect_trace
    }

    override fun initListener() {
        slideTabLayout.setOnTabSelectListener(EffectTabSelectListener())
        vpEffectTrace.addOnPageChangeListener(EffectPageChangeListener())
    }

    override fun initView() {
        fragments.add(PendingEffectTraceFragment())
        fragments.add(RepliedEffectTraceFragment())
        activity?.let {
            // The pager is built only when an activity is attached. It uses this fragment's
            // child fragment manager.
            pagerAdapter = TitleStatePagerAdapter(titles, fragments, childFragmentManager)
            vpEffectTrace.adapter = pagerAdapter
            // setViewPager comes after the adapter is assigned because the tab strip builds its
            // tabs from the pager's adapter.
            slideTabLayout.setViewPager(vpEffectTrace)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
