// Stand-in for MPAndroidChart's ILineDataSet: what the chart reads from a line data set (sizes in dp).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    float getLineWidth();

    int getCircleColor(int index);

    float getCircleRadius();

    boolean isHighlightEnabled();

    int getHighLightColor();

    float getHighlightLineWidth();
}
