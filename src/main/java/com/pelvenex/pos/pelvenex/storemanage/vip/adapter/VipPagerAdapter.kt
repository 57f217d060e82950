/*
 * Serves a caller-supplied fragment list to a ViewPager under two fixed tab titles, and logs each
 * fragment it hands out.
 */
package com.pelvenex.pos.pelvenex.storemanage.vip.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.util.logWarn
import com.pelvenex.pos.pelvenex.base.BaseFragment

class VipPagerAdapter(fm: FragmentManager, mFragments: ArrayList<BaseFragment>) : FragmentPagerAdapter(fm) {
    /**
     * Only two titles exist, so getPageTitle works for positions 0 and 1 only.
     */
    private val titles = arrayOf("基本信息", "个人喜好")
    private var fragments = mFragments

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        val baseFragment = fragments[position]

        logWarn("baseFragment " + baseFragment.toString())
        return baseFragment
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager treat every page as changed when notifyDataSetChanged
        // runs, so all pages are re-instantiated.
        return POSITION_NONE
    }
}
