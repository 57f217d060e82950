// Stand-in for MPAndroidChart's IndexAxisValueFormatter: the label at index round(value), or "" outside the list.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter {
    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = values == null ? new ArrayList<>() : new ArrayList<>(values);
    }

    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index < 0 || index >= mValues.size() ? "" : mValues.get(index);
    }
}
