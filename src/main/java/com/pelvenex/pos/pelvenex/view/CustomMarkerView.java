package com.pelvenex.pos.pelvenex.view;

import android.content.Context;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.utils.MPPointF;

public class CustomMarkerView extends MarkerView {

    /**
     * CustomMarkerView constructor.
     *
     * @param context the context
     * @param layoutResource the layout resource to use for the MarkerView
     */
    public CustomMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public MPPointF getOffset() {
        // Places the marker fully above the touched point with a 20 px gap. With an x offset of 0,
        // its left edge sits at the point.
        return new MPPointF(0, -getHeight() - 20);
    }

}
