/*
 * Static helpers that apply a fixed look to MPAndroidChart bar, bubble and line charts, covering
 * axes, data sets, legend and description. Each family has short overloads that fill in defaults
 * and call the fullest form, so the real settings sit in the longest signature. The line-axis
 * chain runs from five arguments to nine. The bubble-axis short form turns the Y range on and the
 * X range off, and the short line-data-set form binds to the left axis. Callers style a chart by
 * calling the chart, axis, data-set and data helpers on its parts; the helpers keep no state.
 */
package com.garvinix.banghui.module.main.main.squatgame.common.util;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BubbleChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

public class ChartStyleUtil {

    /**
     * Bar charts draw only the bottom X axis, and both Y axes are hidden.
     */
    public static void initBarChartStyle(BarChart chart) {
        chart.setDrawGridBackground(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps X labels at whole steps, so bar positions never get fractional
        // labels.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(ResUtil.getColor(R.color.bbr_text_gray_9b));
        xAxis.setTextSize(14f);

        chart.getAxisLeft().setEnabled(false);
        chart.getAxisRight().setEnabled(false);
        // Pads the bottom of each Y range by 4 percent of the range.
        chart.getAxisLeft().setSpaceBottom(4f);
        chart.getAxisRight().setSpaceBottom(4f);
        chart.getDescription().setEnabled(false);

        Legend legend = chart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(20f);
        legend.setTextSize(14f);
        legend.setXEntrySpace(20f);

        chart.setNoDataText(ResUtil.getString(R.string.no_data));
        // Keeps the current zoom and offset when the device rotates.
        chart.setKeepPositionOnRotation(true);
    }

    public static void initBubbleAxisStyle(YAxis leftAxis, YAxis rightAxis, XAxis xAxis,
                                           float yMax, float yMin) {
        // Defaults: no fixed X range, and a fixed Y range from yMin to yMax.
        initBubbleAxisStyle(leftAxis, rightAxis, xAxis, false, 0, 0, true, yMax, yMin);
    }

    public static void initBubbleChartStyle(BubbleChart chart, String description) {
        // Turning scaling off fixes the zoom; auto min/max lets the Y range follow the visible
        // data.
        chart.setScaleEnabled(false);

        chart.getDescription().setText(description);
        chart.getDescription().setTextSize(10);

        chart.setAutoScaleMinMaxEnabled(true);
    }

    public static void initBubbleDataSetStyle(BubbleDataSet bubbleDataSet, int color) {

        //  颜色
        bubbleDataSet.setColor(color);
        /**
         * 是否共享BubbleSize，让所有气泡大小去变换以适应画布
         *
         */
        bubbleDataSet.setNormalizeSizeEnabled(true);
        // Highlighting is off, so the highlight width and color below only show if it is turned
        // back on.
        bubbleDataSet.setHighlightEnabled(false);
        bubbleDataSet.setHighlightCircleWidth(10f);
        bubbleDataSet.setHighLightColor(Color.parseColor("#ff0000"));
        // 设置图例延展形式
        bubbleDataSet.setForm(Legend.LegendForm.CIRCLE);
        bubbleDataSet.setDrawValues(false);// 是否在节点处显示value
        // The value text color applies only if drawValues is turned back on.
        bubbleDataSet.setValueTextColor(Color.parseColor("#999999"));
    }

    public static void initBubbleDataStyle(BubbleData bubbleData) {
        // Turns off highlighting for every data set in this data at once.
        bubbleData.setHighlightEnabled(false);
    }

    public static void initLineAxisStyle(YAxis leftAxis, YAxis rightAxis, XAxis xAxis,
                                         float yMax, float yMin) {
        // Passes null labels, so the X axis keeps its default numeric labels.
        initLineAxisStyle(leftAxis, rightAxis, xAxis, yMax, yMin, null);
    }

    public static void initLineChartStyle(LineChart chart) {
        initLineChartStyle(chart, false);
    }

    public static void initLineDataSetStyle(LineDataSet lineDataSet, int color,
                                            boolean drawFilledEnabled, int fillDrawableID) {
        initLineDataSetStyle(lineDataSet, color, drawFilledEnabled, fillDrawableID, true);
    }

    public static void initLineDataStyle(LineData lineData) {
        // Highlighting stays on, but the line data sets styled here draw no highlight lines, so a
        // tap selects a value without marking it.
        lineData.setHighlightEnabled(true);
    }

    public static void initBubbleAxisStyle(YAxis leftAxis, YAxis rightAxis, XAxis xAxis,
                                           boolean isOpenXRange, float xMax, float xMin,
                                           boolean isOpenYRange, float yMax, float yMin) {
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineWidth(2f);
        // The 80 alpha prefix draws the axis line at about half opacity; the 40 prefix used for
        // grids gives about a quarter.
        leftAxis.setAxisLineColor(Color.parseColor("#80666666"));

        leftAxis.setDrawGridLines(true);
        // Dashes of 3 pixels with 3-pixel gaps.
        leftAxis.setGridDashedLine(new DashPathEffect(new float[]{3f, 3f}, 0));
        leftAxis.setGridLineWidth(1f);
        leftAxis.setGridColor(Color.parseColor("#40666666"));

        // The Y range is fixed only when isOpenYRange is true; otherwise the library computes it
        // from the data.
        if (isOpenYRange) {
            leftAxis.setAxisMaximum(yMax);
            leftAxis.setAxisMinimum(yMin);
        }

        rightAxis.setEnabled(false);

        xAxis.setDrawGridLines(true);
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{3f, 3f}, 0));
        xAxis.setGridLineWidth(1f);
        xAxis.setGridColor(Color.parseColor("#40666666"));
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(Color.parseColor("#80666666"));
        // Centers X labels between grid lines rather than on them.
        xAxis.setCenterAxisLabels(true);
        if (isOpenXRange) {
            xAxis.setAxisMaximum(xMax);
            xAxis.setAxisMinimum(xMin);
        }
    }

    public static void initLineAxisStyle(YAxis leftAxis, YAxis rightAxis, XAxis xAxis,
                                         float yMax, float yMin, String[] xLabels) {
        // The right axis is disabled by default.
        initLineAxisStyle(leftAxis, rightAxis, xAxis, yMax, yMin, xLabels, false);
    }

    public static void initLineChartStyle(LineChart chart, boolean isOpenScale) {
        chart.setScaleEnabled(isOpenScale);
        chart.getDescription().setEnabled(false);
    }

    public static void initLineDataSetStyle(LineDataSet lineDataSet, int color,
                                            boolean drawFilledEnabled, int fillDrawableID,
                                            boolean isLeftAxis) {
        // LINEAR mode ignores the cubic intensity set next, which matters only in cubic mode.
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setColor(color);
        // Circles are off, so the circle sizes and colors below take effect only if circles are
        // re-enabled.
        lineDataSet.setDrawCircles(false);
        lineDataSet.setCircleRadius(10f);
        lineDataSet.setCircleColor(Color.parseColor("#ff0000"));
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setCircleHoleRadius(5f);
        lineDataSet.setCircleColorHole(Color.parseColor("#0000ff"));
        lineDataSet.setDrawFilled(drawFilledEnabled);
        lineDataSet.setFillAlpha(255);
        lineDataSet.setFillFormatter(null);
        // A zero id skips the fill drawable, leaving the fill to its color settings.
        if (fillDrawableID != 0) {
            lineDataSet.setFillDrawable(ResUtil.getDrawable(fillDrawableID));
        }
        lineDataSet.setDrawValues(false);
        lineDataSet.setValueTextSize(100f);
        lineDataSet.setValueTextColor(Color.parseColor("#ff0000"));
        // All highlight lines are hidden, so the highlight line width and color have no visible
        // effect while these flags stay false.
        lineDataSet.setDrawHighlightIndicators(false);
        lineDataSet.setDrawVerticalHighlightIndicator(false);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighlightLineWidth(10f);
        lineDataSet.setHighLightColor(Color.parseColor("#00ff00"));
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setForm(Legend.LegendForm.LINE);
        // Picks which Y axis scales this set; a right-bound set relies on the right axis set up by
        // the nine-argument axis helper.
        lineDataSet.setAxisDependency(isLeftAxis ? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
    }

    public static void initLineAxisStyle(YAxis leftAxis, YAxis rightAxis, XAxis xAxis,
                                         float yLeftMax, float yLeftMin, String[] xLabels,
                                         boolean isRightAxisEnabled) {
        // yRightMax of -1 is below yRightMin of 0, which makes the nine-argument form skip setting
        // a right-axis range.
        initLineAxisStyle(leftAxis, rightAxis, xAxis, yLeftMax, yLeftMin, xLabels,
                isRightAxisEnabled, -1f, 0f);
    }

    public static void initLineAxisStyle(YAxis leftAxis, YAxis rightAxis, XAxis xAxis,
                                         float yLeftMax, float yLeftMin, String[] xLabels,
                                         boolean isRightAxisEnabled, float yRightMax, float yRightMin) {
        // LEFT Y-Axis
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridLineWidth(1f);
        leftAxis.setGridColor(Color.parseColor("#40666666"));
        // Unlike in the bubble helper, the left Y range is always fixed to the given bounds here.
        leftAxis.setAxisMaximum(yLeftMax);
        leftAxis.setAxisMinimum(yLeftMin);

        // RIGHT Y-Axis
        rightAxis.setEnabled(isRightAxisEnabled);
        if (isRightAxisEnabled) {
            rightAxis.setDrawAxisLine(false);
            rightAxis.setDrawGridLines(true);
            rightAxis.setGridLineWidth(1f);
            rightAxis.setGridColor(Color.parseColor("#4037afa5"));
            // A max below the min leaves the right range to the library, as with the -1 and 0
            // defaults.
            if (yRightMax >= yRightMin) {
                rightAxis.setAxisMaximum(yRightMax);
                rightAxis.setAxisMinimum(yRightMin);
            }
        }

        // X-Axis
        xAxis.setDrawLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(Color.parseColor("#666666"));
        if (xLabels != null) {
            // Maps each whole X index to a label: with {"A","B","C"}, x = 1 shows "B"; granularity
            // 1 keeps labels on whole indices.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));
            // Passing false lets the library pick about 4 labels rather than forcing exactly 4.
            xAxis.setLabelCount(4, false);
            xAxis.setGranularity(1f);
        }
    }
}
