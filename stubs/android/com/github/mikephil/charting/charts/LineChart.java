// Stand-in for MPAndroidChart's LineChart: draws its data as a plain line chart (axis lines, left-axis grid and
// labels, the polyline and circles scaled to the view, x labels from the formatter); a tap selects the nearest
// entry within the highlight distance and tells the listener, and the marker is drawn there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private static final int Y_LABELS = 5;
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(), mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private Description mDescription = new Description();
    private LineData mData;
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private Entry mSelected;
    private Highlight mHighlight;
    private float mMaxHighlightDistance;
    private boolean mTouchEnabled = true;
    private float mLeft, mTop, mRight, mBottom, mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        mMaxHighlightDistance = 500f * mDensity;
        mPaint.setTextSize(10f * mDensity);
    }

    /**
     * The legend and description are kept but never drawn, while MPAndroidChart draws both on the
     * chart.
     */
    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    /**
     * The right axis is never drawn here, while in MPAndroidChart it is enabled and drawn by
     * default.
     */
    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setMaxHighlightDistance(float distDp) {
        mMaxHighlightDistance = distDp * mDensity;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * This setter and the next two do nothing: the chart never drags, scales or fills a grid
     * background, while MPAndroidChart supports all three.
     */
    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setData(LineData data) {
        mData = data;
        mSelected = null;
        mHighlight = null;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Redraws at once without animating, unlike the library, which animates both axes over the
     * given durations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    private boolean computeBounds() {
        if (mData == null) return false;
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (mXMin > mXMax) return false;
        mYMin = Math.min(0f, mYMin);
        if (mYMax <= mYMin) mYMax = mYMin + 1f;
        float labelWidth = mAxisLeft.isEnabled() ? mPaint.measureText(label(mYMax)) + 6f * mDensity : 0f;
        mLeft = getPaddingLeft() + labelWidth + 10f * mDensity;
        mRight = getWidth() - getPaddingRight() - 10f * mDensity;
        mTop = getPaddingTop() + 10f * mDensity;
        mBottom = getHeight() - getPaddingBottom() - mPaint.getTextSize() - 8f * mDensity;
        return true;
    }

    private String label(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    private float px(float x) {
        return mXMax == mXMin ? (mLeft + mRight) / 2f : mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float py(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!computeBounds()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        mPaint.setStrokeWidth(1f * mDensity);
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; mAxisLeft.isEnabled() && i <= Y_LABELS; i++) {
            float value = mYMin + (mYMax - mYMin) * i / Y_LABELS, y = py(value);
            mPaint.setColor(Color.LTGRAY);
            if (mAxisLeft.isDrawGridLinesEnabled()) canvas.drawLine(mLeft, y, mRight, y, mPaint);
            mPaint.setColor(mAxisLeft.getTextColor());
            canvas.drawText(label(value), mLeft - 4f * mDensity, y + mPaint.getTextSize() / 3f, mPaint);
        }
        mPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(mLeft, mBottom, mRight, mBottom, mPaint);
            mPaint.setTextAlign(Paint.Align.CENTER);
            // Puts one label at each whole x value in range; the library instead spaces its labels
            // from the axis label count and granularity.
            for (int x = (int) Math.ceil(mXMin); x <= mXMax; x++) {
                mPaint.setColor(Color.LTGRAY);
                if (mXAxis.isDrawGridLinesEnabled()) canvas.drawLine(px(x), mTop, px(x), mBottom, mPaint);
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(mXAxis.getFormattedLabel(x), px(x), mBottom + mPaint.getTextSize() + 4f * mDensity, mPaint);
            }
        }
        // Values are never written beside the points, while MPAndroidChart draws them by default.
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getColor());
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            // Every circle takes the first circle color, while MPAndroidChart takes each entry's
            // color from the data set's circle colors in turn.
            mPaint.setColor(set.getCircleColor(0));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * mDensity, mPaint);
            }
        }
        if (mSelected != null) {
            ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            float x = px(mSelected.getX()), y = py(mSelected.getY());
            if (set != null) {
                mPaint.setColor(set.getHighLightColor());
                mPaint.setStrokeWidth(set.getHighlightLineWidth() * mDensity);
                canvas.drawLine(x, mTop, x, mBottom, mPaint);
            }
            if (mMarker != null) {
                mMarker.refreshContent(mSelected, mHighlight);
                mMarker.draw(canvas, x, y);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_UP && computeBounds()) {
            Entry nearest = null;
            int nearestSet = 0;
            float best = mMaxHighlightDistance;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                ILineDataSet set = mData.getDataSetByIndex(s);
                for (int i = 0; set.isHighlightEnabled() && i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float d = (float) Math.hypot(px(e.getX()) - event.getX(), py(e.getY()) - event.getY());
                    if (d <= best) {
                        best = d;
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            if (nearest == null || nearest == mSelected) {
                mSelected = null;
                mHighlight = null;
                if (mSelectionListener != null) mSelectionListener.onNothingSelected();
            } else {
                mSelected = nearest;
                mHighlight = new Highlight(nearestSet);
                if (mSelectionListener != null) mSelectionListener.onValueSelected(nearest, mHighlight);
            }
            invalidate();
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
