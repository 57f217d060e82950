package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity

import com.pelvenex.pos.pelvenex.view.LineChartView
import d.f.a.a.d.j_2
import d.f.a.a.f.c_2

/**
 * A single shared object, so every chart using it reacts alike.
 */
object ChartEntryClickListener : LineChartView.LineChartSelectListener {
    override fun onValueSelected(e: j_2, h: c_2) {
        e.c()
    }
}
