package com.pelvenex.pos.pelvenex.common

import androidx.fragment.app.F
import androidx.fragment.app.p

class TitlePagerAdapter(private val titles: Array<String>, private val dataList: List<androidx.fragment.app.h_2>, fm: p) :
    F(fm) {

    override fun a(): Int = dataList.size

    override fun c(position: Int): androidx.fragment.app.h_2 = dataList[position]

    /**
     * Titles share dataList's positions, so titles needs at least dataList.size entries.
     */
    override fun a(position: Int): CharSequence? = titles[position]

}
