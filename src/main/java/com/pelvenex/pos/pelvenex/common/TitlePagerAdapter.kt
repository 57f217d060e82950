/*
 * Pages through a fixed fragment list, naming each page from titles at the same index.
 */
package com.pelvenex.pos.pelvenex.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitlePagerAdapter(private val titles: Array<String>, private val dataList: List<Fragment>, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int = dataList.size

    override fun getItem(position: Int): Fragment = dataList[position]

    /**
     * titles needs at least dataList.size entries, or this index throws.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles[position]

}
