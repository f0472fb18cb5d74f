/*
 * Shows one data report as a stacked bar chart, with week, month and year tabs. otherCreateTasks
 * reads the MyDataPageNO passed in by navigation, sets the title and date, styles the chart,
 * installs an x-axis formatter that reads form_type, and asks the presenter to load data for that
 * type and date. The presenter calls refreshMyDataForm on success and refreshError on failure. The
 * tabs call changeTabText, which sets form_type and rebuilds the chart from the presenter's weeks,
 * months or years list.
 */
package com.garvinix.banghui.module.main.main.me.mydata.mydatareport

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.navigateobject.MyDataPageNO
import com.garvinix.banghui.module.main.main.me.mydata.MyDataReportFormModelImpl
import com.garvinix.banghui.module.main.main.me.mydata.MyDataReportFormPresenterImpl
import com.garvinix.banghui.module.main.main.me.mydata.MyDataReportFormView
import com.garvinix.banghui.module.main.main.squatgame.common.util.ChartStyleUtil
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.LogUtil
import com.garvinix.baselibrary.bbrutil.TimeUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent

import kotlinx.android.synthetic.main.activity_my_data_report_form.*

import me.jessyan.autosize.internal.CustomAdapt

class MyDataReportFormActivity : BaseActivity<MyDataReportFormView, MyDataReportFormPresenterImpl, MyDataReportFormModelImpl>(),
        MyDataReportFormView, CustomAdapt {
    /**
     * The current tab: 1 week, 2 month, 3 year. It stays -1 until the first load succeeds, and the
     * axis formatter returns empty labels while it is -1.
     */
    private var form_type = -1

    /**
     * This is set in otherCreateTasks. Every later method reads its type and date, so it must be
     * assigned before they run.
     */
    private lateinit var myDataPageNo: MyDataPageNO
    private lateinit var barDataSet: BarDataSet
    override fun onCreateCrashTasks() {}

    override fun createPresenter(): MyDataReportFormPresenterImpl {
        return MyDataReportFormPresenterImpl()
    }


    override val mContext: Context
        get() = this

    override fun getLayoutId(): Int = R.layout.activity_my_data_report_form

    override fun otherCreateTasks() {
        this.myDataPageNo = NavigateManager.getParcelableExtra(intent) as MyDataPageNO

        // Types 1 to 4 each choose a title with its unit; any other type leaves tv_test as the
        // layout defines it.
        when (myDataPageNo.type) {
            1 -> tv_test.text = "${getString(R.string.device_opened_time)}(ms)"
            2 -> tv_test.text = getString(R.string.driving_mileage)
            3 -> tv_test.text = "${getString(R.string.dunqi_number)}(${getString(R.string.ci)})"

            4 -> tv_test.text = "${getString(R.string.equipment_alarm)}(${getString(R.string.ci)})"
        }
        tv_date.text = TimeUtil.formatYearMonthDayWeek(myDataPageNo.date)

        ChartStyleUtil.initBarChartStyle(bc)
        // The formatter runs at draw time and reads form_type then, so labels follow whichever tab
        // was set last. For example, with form_type 2 an x value of 4f gives "5日", and with
        // form_type 3 it gives "5月".
        bc.xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            when (form_type) {
                1 -> "周${getWeekChina(value)}"
                2 -> "${(value + 1).toInt()}日"
                3 -> "${(value + 1).toInt()}月"
                else -> ""
            }
        }
        // The date's milliseconds are divided into whole seconds and sent as a decimal string; for
        // example, 1600000000123 ms becomes "1600000000".
        mPresenter.handleMyDataReportForm(myDataPageNo.type, (myDataPageNo.date.time / 1000).toInt().toString())
    }

    override fun otherResumeTasks() {
    }

    override fun otherDestroyTasks() {
    }

    override fun otherPauseTasks() {
    }

    /**
     * For AutoSize, together with getSizeInDp this makes 1334 the design width that layout sizes
     * scale against.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    override fun getSizeInDp(): Float {
        return 1334f
    }

    /**
     * ButterKnife sends clicks on these four ids here; the three tab ids all go through
     * changeTabText.
     */
    @OnClick(R.id.back, R.id.ll_week, R.id.ll_month, R.id.ll_year)
    fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                onBackPressed()
            }

            R.id.ll_week, R.id.ll_month, R.id.ll_year -> {
                changeTabText(view.id)
            }

            else -> {
            }
        }
    }

    /**
     * Each successful load resets the view to the week tab, whichever tab was showing before.
     */
    override fun refreshMyDataForm() {
        LogUtil.logIDebug("refreshMyDataForm")
        form_type = 1
        setSelectText(tv_week, true)
        setSelectText(tv_month, false)
        setSelectText(tv_year, false)
        setWeekData()
    }

    override fun refreshError(string: String) {
        ToastUtil.setToast(string)
    }

    /**
     * Rx streams bound with this transformer end when the activity reaches DESTROY.
     */
    override fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        return this.bindUntilEvent(ActivityEvent.DESTROY)
    }

    /**
     * Maps a week bar index to its weekday character: 0 gives Monday's and 6 gives Sunday's. Only
     * exact whole floats from 0f to 6f match; anything else gives "".
     */
    fun getWeekChina(value: Float): String {
        return when (value) {
            0.0f -> "一"
            1.0f -> "二"
            2.0f -> "三"
            3.0f -> "四"
            4.0f -> "五"
            5.0f -> "六"
            6.0f -> "日"
            else -> ""
        }
    }

    /**
     * form_type is set before the data is rebuilt, so the formatter labels the new bars for the
     * new tab. Ids other than the three tabs do nothing.
     */
    fun changeTabText(id: Int) {
        when (id) {
            R.id.ll_week -> {
                form_type = 1
                setSelectText(tv_week, true)
                setSelectText(tv_month, false)
                setSelectText(tv_year, false)
                setWeekData()
            }

            R.id.ll_month -> {
                form_type = 2
                setSelectText(tv_week, false)
                setSelectText(tv_month, true)
                setSelectText(tv_year, false)
                setMonthData()
            }

            R.id.ll_year -> {
                form_type = 3
                setSelectText(tv_week, false)
                setSelectText(tv_month, false)
                setSelectText(tv_year, true)
                setYearData()
            }
        }
    }

    /**
     * Only the view's selected state changes; the layout decides how a selected tab looks.
     */
    fun setSelectText(textView: TextView, select: Boolean) {
        textView.isSelected = select
    }

    /**
     * Each week item becomes one bar at x = i, stacked from w1 to w4 in the order of stackLabels
     * and the colors. For example, an item with w1=3, w2=0, w3=1, w4=2 draws a bar of height 6 at
     * x = 2. An empty list gives a chart with no bars.
     */
    fun setWeekData() {
        val values = ArrayList<BarEntry>()
        for (i in 0 until mPresenter.weeks.size) {
            val list = floatArrayOf(mPresenter.weeks[i].w1.toFloat(), mPresenter.weeks[i].w2.toFloat(), mPresenter.weeks[i].w3.toFloat(), mPresenter.weeks[i].w4.toFloat())
            val entry = BarEntry(i.toFloat(), list)
            values.add(entry)
        }

        // A new data set replaces the old one each time. The barDataSet field only ever holds the
        // set for the tab shown last.
        barDataSet = BarDataSet(values, "")
        barDataSet.stackLabels = arrayOf(getString(R.string.device_xiansu), getString(R.string.dianbo), getString(R.string.qingxie), getString(R.string.jizhuan))
        barDataSet.setDrawValues(true)

        barDataSet.setHighlightEnabled(false)
        barDataSet.setColors(resources.getColor(R.color.colorPrimary),
                resources.getColor(R.color.bbr_yellow_FAB138),
                resources.getColor(R.color.bbr_green_B8E986),
                resources.getColor(R.color.bbr_violet_E3A3F9))
        val data = BarData(barDataSet)
        bc.data = data

        // The width is in x-axis units, so each bar fills half of its slot.
        bc.data.barWidth = 0.5f
        // Only type 4 shows the stack legend, moved down by 13 with no extra bottom offset. The
        // other types hide it and keep 23 of extra bottom offset instead.
        if (myDataPageNo.type == 4) {
            bc.legend.isEnabled = true
            bc.setExtraBottomOffset(0f);
            bc.getLegend().setYOffset(13f);
        } else {
            bc.legend.isEnabled = false
            bc.setExtraBottomOffset(23f);
        }
        // notifyDataSetChanged recomputes the axis ranges for the new entries before the chart
        // redraws. fitScreen clears any zoom left from the previous tab, and the bars then grow in
        // over one second.
        bc.notifyDataSetChanged()
        bc.invalidate()
        bc.fitScreen()
        bc.animateY(1000, Easing.EasingOption.EaseInOutQuad)
    }

    /**
     * Same steps as setWeekData but fed from the months list; with form_type 2, the bar at index i
     * is labelled as day i+1.
     */
    fun setMonthData() {
        val values = ArrayList<BarEntry>()
        for (i in 0 until mPresenter.months.size) {
            val list = floatArrayOf(mPresenter.months[i].w1.toFloat(), mPresenter.months[i].w2.toFloat(), mPresenter.months[i].w3.toFloat(), mPresenter.months[i].w4.toFloat())
            val entry = BarEntry(i.toFloat(), list)
            values.add(entry)
        }

        // The stack labels and colors must stay in the same order as w1 to w4 in the entries
        // above, or segments get the wrong names.
        barDataSet = BarDataSet(values, "")
        barDataSet.stackLabels = arrayOf(getString(R.string.device_xiansu), getString(R.string.dianbo), getString(R.string.qingxie), getString(R.string.jizhuan))
        barDataSet.setDrawValues(true)

        barDataSet.setHighlightEnabled(false)
        barDataSet.setColors(resources.getColor(R.color.colorPrimary),
                resources.getColor(R.color.bbr_yellow_FAB138),
                resources.getColor(R.color.bbr_green_B8E986),
                resources.getColor(R.color.bbr_violet_E3A3F9))
        val data = BarData(barDataSet)
        bc.data = data

        bc.data.barWidth = 0.5f
        // This uses the same legend and offset rule as the week view, so switching tabs keeps the
        // layout stable.
        if (myDataPageNo.type == 4) {
            bc.legend.isEnabled = true
            bc.setExtraBottomOffset(0f);
            bc.getLegend().setYOffset(13f);
        } else {
            bc.legend.isEnabled = false
            bc.setExtraBottomOffset(23f);
        }

        bc.notifyDataSetChanged()
        bc.invalidate()
        bc.fitScreen()
        bc.animateY(1000, Easing.EasingOption.EaseInOutQuad)
    }

    /**
     * Same steps again, fed from the years list; with form_type 3, the bar at index i is labelled
     * as month i+1, so index 0 is the first month.
     */
    fun setYearData() {
        val values = ArrayList<BarEntry>()
        for (i in 0 until mPresenter.years.size) {
            val list = floatArrayOf(mPresenter.years[i].w1.toFloat(), mPresenter.years[i].w2.toFloat(), mPresenter.years[i].w3.toFloat(), mPresenter.years[i].w4.toFloat())
            val entry = BarEntry(i.toFloat(), list)
            values.add(entry)
        }

        barDataSet = BarDataSet(values, "")
        barDataSet.stackLabels = arrayOf(getString(R.string.device_xiansu), getString(R.string.dianbo), getString(R.string.qingxie), getString(R.string.jizhuan))
        barDataSet.setDrawValues(true)

        barDataSet.setHighlightEnabled(false)
        barDataSet.setColors(resources.getColor(R.color.colorPrimary),
                resources.getColor(R.color.bbr_yellow_FAB138),
                resources.getColor(R.color.bbr_green_B8E986),
                resources.getColor(R.color.bbr_violet_E3A3F9))
        val data = BarData(barDataSet)
        bc.data = data

        bc.data.barWidth = 0.5f
        // Because the chart object is shared, each rebuild sets the legend state again instead of
        // relying on what an earlier tab left.
        if (myDataPageNo.type == 4) {
            bc.legend.isEnabled = true
            bc.setExtraBottomOffset(0f);
            bc.getLegend().setYOffset(13f);
        } else {
            bc.legend.isEnabled = false
            bc.setExtraBottomOffset(23f);
        }
        // This runs the same refresh order as the other tabs: recompute ranges, redraw, reset
        // zoom, then animate.
        bc.notifyDataSetChanged()
        bc.invalidate()
        bc.fitScreen()
        bc.animateY(1000, Easing.EasingOption.EaseInOutQuad)
    }
}
