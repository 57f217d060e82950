// Stand-in for MPAndroidChart's AxisBase: whether the axis line and grid lines are drawn, and the label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected IndexAxisValueFormatter mAxisValueFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setValueFormatter(IndexAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public String getFormattedLabel(float value) {
        // Without a formatter this rounds to a whole number; MPAndroidChart's default formatter
        // keeps the axis's decimal places.
        return mAxisValueFormatter == null ? String.valueOf(Math.round(value)) : mAxisValueFormatter.getFormattedValue(value);
    }
}
