/*
 * Shows one day's data report chosen from a calendar pager, and opens detailed report forms from
 * its cards. On creation, a date pick, or the "now" action, it updates the date label, asks the
 * presenter for that day's report and remembers the date in selectDateTime. The presenter answers
 * through refreshMyData or refreshError. Each card tap passes selectDateTime and a section number
 * to MyDataReportFormActivity. Requests are tied to this activity's lifecycle, so their streams
 * stop when it is destroyed.
 */
package com.garvinix.banghui.module.main.main.me.mydata

import android.content.Context
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.garvinix.banghui.R
import com.garvinix.banghui.common.bbrentity.v4.MyDataReportInfo
import com.garvinix.banghui.common.navigateobject.MyDataPageNO
import com.garvinix.banghui.module.main.main.me.mydata.adapter.CustomCalendarItemAdapter
import com.garvinix.banghui.module.main.main.me.mydata.mydatareport.MyDataReportFormActivity
import com.garvinix.baselibrary.bbrcommon.BaseActivity
import com.garvinix.baselibrary.bbrnavigation.NavigateManager
import com.garvinix.baselibrary.bbrutil.TimeUtil
import com.garvinix.baselibrary.bbrutil.ToastUtil
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.ActivityEvent
import com.woong.calendar.view.CalendarViewPager

import java.text.DecimalFormat
import java.util.Date

class MyDataActivity :
    BaseActivity<MyDataView, MyDataPresenterImpl, MyDataModelImpl>(),
    MyDataView {
    override fun getMContext(): Context {
        return this
    }

    override fun onCreateCrashTasks() {
    }

    override fun <T> getLifecycleTransformer(): LifecycleTransformer<T> {
        // Using the DESTROY event means requests still in flight are cut off when the activity is
        // destroyed, not when it is paused.
        return this.bindUntilEvent(ActivityEvent.DESTROY)
    }

    /**
     * Set during otherCreateTasks, so it holds a value before any card tap reads it in onClick.
     */
    lateinit var selectDateTime: Date

    override fun otherCreateTasks() {
        findViewById<TextView>(R.id.tv_selected_date).text = TimeUtil.formatYearMonthDayWeek(Date())
        // The date is sent as whole seconds in a string. For example, 90_500 ms becomes 90 and is
        // sent as "90".
        mPresenter.handleMyDataReport(((Date().time / 1000).toInt()).toString())
        selectDateTime = Date()
        findViewById<TextView>(R.id.tv_nowdate).visibility = View.GONE
        val mCalendarAdapter = CustomCalendarItemAdapter(this)
        findViewById<CalendarViewPager>(R.id.calendar_viewpager).setItemAdapter(mCalendarAdapter)
        // A picked day repeats the create-time steps for that date. In addition, it shows
        // tv_nowdate only when the pick is not today.
        findViewById<CalendarViewPager>(R.id.calendar_viewpager).setCalendarListener { date ->
            findViewById<TextView>(R.id.tv_selected_date).text = TimeUtil.formatYearMonthDayWeek(date)
            mPresenter.handleMyDataReport(((date.time / 1000).toInt()).toString())
            selectDateTime = date
            // Comparing formatted day strings instead of Date values means any time on today's
            // date counts as today.
            if (TimeUtil.formatYearMonthDayWeek(selectDateTime) == TimeUtil.formatYearMonthDayWeek(Date())) {
                findViewById<TextView>(R.id.tv_nowdate).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_nowdate).visibility = View.VISIBLE
            }
        }
    }

    override fun otherResumeTasks() {
    }

    override fun otherPauseTasks() {
    }

    override fun otherDestroyTasks() {
    }

    override fun createPresenter(): MyDataPresenterImpl {
        return MyDataPresenterImpl()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_data
    }

    /**
     * The presenter calls this only with a non-null description, and the text is shown as a toast.
     */
    override fun refreshError(e: String) {
        ToastUtil.setToast(e)
    }

    override fun refreshMyData(info: MyDataReportInfo) {
        try {
            // The first two entries of the returned array fill the hour and minute views.
            val secondArray = TimeUtil.secondToHourMinute(info.r1.toString())
            findViewById<TextView>(R.id.tv_open_time_hour).text = secondArray[0].toString()
            findViewById<TextView>(R.id.tv_open_time_min).text = secondArray[1].toString()
            // r2 is divided by 1000 and shown with two decimals, e.g. 1500 gives "1.50"; zero is
            // shown as "0" rather than "0.00".
            findViewById<TextView>(R.id.tv_kilomiter).text = if (info.r2 == 0) {
                "0"
            } else {
                DecimalFormat("0.00").format(info.r2 / 1000f)
            }
            findViewById<TextView>(R.id.tv_dunqi).text = info.r3.toString()
            findViewById<TextView>(R.id.tv_xiansu).text = info.r4.toString()
            findViewById<TextView>(R.id.tv_qingxie).text = info.r5.toString()
            findViewById<TextView>(R.id.tv_dianbo).text = info.r6.toString()
            findViewById<TextView>(R.id.tv_jizhuan).text = info.r7.toString()
        } catch (e: Exception) {
            ToastUtil.setToast(getString(R.string.data_error))
        }
    }

    @OnClick(2131297394, R.id.back, R.id.cv_open_time, R.id.cv_drive_kilomiter, R.id.cv_dunqi, R.id.cv_equipment_alarm, R.id.now)
    fun onClick(v: View) {
        // The four card branches differ only in the section number passed with selectDateTime,
        // which runs from 1 to 4.
        when (v.id) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.cv_open_time -> {
                NavigateManager.overlay(
                    this,
                    MyDataReportFormActivity::class.java,
                    MyDataPageNO(selectDateTime, 1)
                )
            }
            R.id.cv_drive_kilomiter -> {
                NavigateManager.overlay(
                    this,
                    MyDataReportFormActivity::class.java,
                    MyDataPageNO(selectDateTime, 2)
                )
            }
            R.id.cv_dunqi -> {
                NavigateManager.overlay(
                    this,
                    MyDataReportFormActivity::class.java,
                    MyDataPageNO(selectDateTime, 3)
                )
            }
            R.id.cv_equipment_alarm -> {
                NavigateManager.overlay(
                    this,
                    MyDataReportFormActivity::class.java,
                    MyDataPageNO(selectDateTime, 4)
                )
            }
            // Returns the screen to today: it reloads today's report, resets selectDateTime and
            // calls setEndWeek(10) on the pager.
            R.id.now -> {
                findViewById<TextView>(R.id.tv_selected_date).text = TimeUtil.formatYearMonthDayWeek(Date())
                mPresenter.handleMyDataReport(((Date().time / 1000).toInt()).toString())
                selectDateTime = Date()
                findViewById<CalendarViewPager>(R.id.calendar_viewpager).setEndWeek(10)
                findViewById<TextView>(R.id.tv_nowdate).visibility = View.GONE
            }
        }
    }
}
