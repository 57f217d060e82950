package com.pelvenex.pos.pelvenex.common

import androidx.fragment.app.C
import androidx.fragment.app.p

class TitleStatePagerAdapter(private val titles: Array<String>, private val dataList: List<androidx.fragment.app.h_2>, fm: p) :
    C(fm) {

    override fun a(): Int = dataList.size

    override fun c(position: Int): androidx.fragment.app.h_2 = dataList[position]

    /**
     * Titles share dataList's positions, so titles needs at least dataList.size entries.
     */
    override fun a(position: Int): CharSequence? = titles[position]

}
