/*
 * Forwards chart point selections to the LineChartView's optional listener, then writes the
 * selected y value into its marker text; clearing the selection leaves that text unchanged.
 */
package com.pelvenex.pos.pelvenex.view;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

//选择监听器
class ChartSelectionListener implements OnChartValueSelectedListener {

    final LineChartView chartView;

    ChartSelectionListener(LineChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (chartView.selectListener != null) {
            chartView.selectListener.onValueSelected(e, h);
        }
        // Concatenating with an empty string prints the float as Java does, so a y of 1500 shows
        // as 1500.0.
        chartView.valueView.setText(e.getY() + "");
    }

    @Override
    public void onNothingSelected() {

    }
}
