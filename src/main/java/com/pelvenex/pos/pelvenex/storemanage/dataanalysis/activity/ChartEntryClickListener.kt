/*
 * A single shared LineChartView selection listener: when an entry is selected, it reads that
 * entry's y value and returns nothing.
 */
package com.pelvenex.pos.pelvenex.storemanage.dataanalysis.activity

import com.pelvenex.pos.pelvenex.view.LineChartView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

object ChartEntryClickListener : LineChartView.LineChartSelectListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        e.y
    }
}
