/*
 * Wraps an MPAndroidChart line chart and a title into one view. Callers pass entries and x-axis
 * labels; initChart then rebuilds the axes, legend, marker, data set and selection listener on
 * each call. Selecting a point goes through ChartSelectionListener, which reads the
 * package-private valueView and selectListener fields to update the marker text and notify the
 * caller.
 */
package com.pelvenex.pos.pelvenex.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.pelvenex.pos.leilei.R;

import java.util.ArrayList;

public class LineChartView extends FrameLayout {

    //lineDataSet
    private LineDataSet lineDataSet;

    //折线图
    private LineChart chart;

    //图表标题
    private TextView titleView;

    //Marker 中显示的值
    TextView valueView;

    //数据点
    private ArrayList<Entry> entries = new ArrayList<>();

    //坐标标注文字
    private ArrayList<String> labels = new ArrayList<>();

    //选择数据点的监听
    LineChartSelectListener selectListener;

    /**
     * All three constructors end in initViews, so the chart and title exist before any setter is
     * called.
     */
    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_line_chart, this, true);
        titleView = (TextView) convertView.findViewById(R.id.tvTitle);
        chart = (LineChart) convertView.findViewById(R.id.lineChart);
    }

    /**
     * The lists are kept by reference, not copied. Clearing the old ones first also empties
     * whatever lists were passed on the previous call.
     */
    public void setChartData(ArrayList<Entry> entries, ArrayList<String> labels) {
        this.entries.clear();
        this.entries = entries;
        this.labels.clear();
        this.labels = labels;
        initChart();
    }

    /**
     * 设置 Chart 带标题的数据
     *
     * @param entries
     * @param labels
     * @param title
     */
    public void setChartDataWithTitle(ArrayList<Entry> entries, ArrayList<String> labels,
                                      String title) {
        // Sets the title, then stores the data exactly as setChartData does.
        titleView.setText(title);
        this.entries.clear();
        this.entries = entries;
        this.labels.clear();
        this.labels = labels;
        initChart();
    }

    //初始化 Chart
    private void initChart() {
        // The labels must be assigned before this runs, because configureXAxis builds its
        // formatter from the current labels list. Each call also creates a new marker and a new
        // listener.
        configureXAxis();
        configureAxes();
        configureLegend();
        //配置数据
        setLineData(entries);
        chart.setOnChartValueSelectedListener(new ChartSelectionListener(this));
    }

    private void configureLegend() {
        //获取到图表的注解对象
        Legend mLegend = chart.getLegend();
        //设置图例不可见
        mLegend.setForm(Legend.LegendForm.NONE);
        //图例颜色
        mLegend.setTextColor(Color.WHITE);
        // Replaces the chart's description with a disabled one, so no description text is drawn.
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);
        // valueView is taken from the marker's own layout. Because a new marker is built on every
        // initChart, the selection listener always writes into the marker that is currently
        // attached.
        CustomMarkerView marker = new CustomMarkerView(getContext(), R.layout.custom_marker_view);
        valueView = (TextView) marker.findViewById(R.id.tvLineValue);
        marker.setChartView(chart);
        chart.setMarker(marker);
        // Touches farther than 30 from the nearest point do not highlight a point.
        chart.setMaxHighlightDistance(30f);
    }

    /**
     * 设置 x 轴样式
     */
    private void configureXAxis() {
        XAxis xAxis = chart.getXAxis();
        //设置x轴显示位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        chart.setDrawGridBackground(false);

        xAxis.setDrawAxisLine(true);
        // Entry x values act as indices into labels. For example, entries with x from 0 to 6 line
        // up with 7 labels, and x = 2 shows labels.get(2).
        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(labels);
        xAxis.setValueFormatter(formatter);
    }

    /**
     * 设置左右坐标轴、下坐标轴不画网格
     */
    private void configureAxes() {
        AxisBase axisLeft = chart.getAxisLeft();
        // Only the left axis draws horizontal grid lines; its axis line is hidden.
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(false);
        YAxis axisRiGT = chart.getAxisRight();
        axisRiGT.setEnabled(false);
        axisRiGT.setDrawAxisLine(false);
        chart.getDescription().setEnabled(false);
        // Touch stays on so points can be highlighted, while dragging and scaling are off, so the
        // chart always shows the full data range.
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
    }

    /**
     * 曲线样式
     *
     * @param entries
     */
    private void setLineData(ArrayList<Entry> entries) {
        //线条带注解
        lineDataSet = new LineDataSet(entries, "个人业绩 (元）");
        //设置曲线为圆滑的线
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        // Line and point circles share the same purple.
        lineDataSet.setColor(Color.parseColor("#FF7224D8"));
        lineDataSet.setCircleColor(Color.parseColor("#FF7224D8"));
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(4f);
        lineDataSet.setDrawCircleHole(false);
        // Point values are not drawn on the chart; the selected value appears only in the marker.
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setFormLineWidth(11f);
        lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0));

        //设置选中点的高亮线颜色
        lineDataSet.setFormSize(15f);
        // Colour and width of the crosshair drawn at the selected point.
        lineDataSet.setHighLightColor(Color.parseColor("#FFB57FFF"));
        lineDataSet.setHighlightLineWidth(1f);
        lineDataSet.setHighlightEnabled(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet);
        // The chart holds a single data set, built from the same entries list the view keeps.
        LineData mData = new LineData(dataSets);
        chart.setData(mData);
        // Animates both axes over 1000 ms each when the data is set.
        chart.animateXY(1000, 1000);
        //刷新数据, 避免默认状态不出数据
        chart.invalidate();
    }

    /**
     * 更新曲线数据
     *
     * @param data
     */
    private void setLineData2(ArrayList<Entry> data) {
        // When the chart already holds a data set, its values are swapped in place and both the
        // data and the chart are told to recompute, so the existing styling is kept. Otherwise a
        // new data set is built with the same styling as setLineData.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            lineDataSet = (LineDataSet) chart.getData().getDataSetByIndex(0);
            lineDataSet.setValues(data);
            chart.getData().notifyDataChanged();
            // notifyDataSetChanged makes the chart recompute its axis ranges from the new values.
            chart.notifyDataSetChanged();
        } else {
            //线条带注解
            lineDataSet = new LineDataSet(data, "个人业绩 (元）");
            //设置曲线为圆滑的线
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setColor(Color.parseColor("#FF7224D8"));
            lineDataSet.setCircleColor(Color.parseColor("#FF7224D8"));
            lineDataSet.setLineWidth(2f);
            lineDataSet.setCircleRadius(4f);
            lineDataSet.setDrawCircleHole(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawFilled(false);
            lineDataSet.setValueTextSize(9f);
            lineDataSet.setFormLineWidth(11f);
            lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10, 5}, 0));

            //设置选中点的高亮线颜色
            lineDataSet.setFormSize(15f);
            lineDataSet.setHighLightColor(Color.parseColor("#FFB57FFF"));
            lineDataSet.setHighlightLineWidth(1f);
            lineDataSet.setHighlightEnabled(true);

            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);
            LineData mData = new LineData(dataSets);
            chart.setData(mData);
            chart.animateXY(1000, 1000);

            //刷新数据, 避免默认状态不出数据
            chart.invalidate();
        }
    }

    /**
     * The listener may be null; ChartSelectionListener checks for null before each call.
     */
    public void setOnCheckLineChartListener(LineChartSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * 选择数据点监听
     */
    public interface LineChartSelectListener {
        /**
         * Called with the selected entry and its highlight, before the marker text is updated.
         */
        void onValueSelected(Entry e, Highlight h);
    }
}
