/*
 * Checks the personal data screen against one day of stored activity. storeARideAnAlarmAndTraining
 * logs in, binds a device with an SMS code, and posts a ride, a fault alarm and a training record.
 * The screen's summary fields are read as text. Each card opens a report form, and todaysBar
 * inspects that form's week bar chart. The calendar test taps yesterday's cell, found by dayCell,
 * and then the now button to switch between days.
 */
package com.garvinix.banghui.module.main.main.me.mydata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvinix.banghui.Backend;
import com.garvinix.banghui.R;
import com.garvinix.banghui.Ui;
import com.garvinix.banghui.common.api.BbrAPI;
import com.garvinix.banghui.common.api.body.BindDeviceBody;
import com.garvinix.banghui.common.api.body.GetSmscodeBody;
import com.garvinix.banghui.common.api.body.ReportFualtBody;
import com.garvinix.banghui.common.api.body.ReportOneRideRecodeBody;
import com.garvinix.banghui.common.api.body.TrainRecordBody;
import com.garvinix.banghui.common.bbrentity.v4.Member;
import com.garvinix.banghui.module.main.main.me.mydata.mydatareport.MyDataReportFormActivity;
import com.garvinix.baselibrary.bbrutil.AppStatusConstant;
import com.garvinix.baselibrary.bbrutil.AppStatusManager;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {
    private static final String MOBILE = "13800000051";
    private static final String DID = "BBR-0051";

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void appStarted() {
        AppStatusManager.getInstance().setAppStatus(AppStatusConstant.STATUS_NORMAL);
    }

    @Test
    public void showsTodaysReportAndItsFourForms() {
        storeARideAnAlarmAndTraining(2500);
        MyDataActivity screen = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // tv_dunqi shows the stored training count of 12, so waiting on it means the day's figures
        // have loaded.
        Ui.await(() -> text(screen, R.id.tv_dunqi).equals("12"));
        // The 5400 seconds stored as run time split into 1 hour and 30 minutes.
        assertEquals("1", text(screen, R.id.tv_open_time_hour));
        assertEquals("30", text(screen, R.id.tv_open_time_min));
        // The 2500 metres show as kilometres with two decimals.
        assertEquals("2.50", text(screen, R.id.tv_kilomiter));
        assertEquals("1", text(screen, R.id.tv_xiansu));
        assertEquals("0", text(screen, R.id.tv_qingxie));
        assertEquals("1", text(screen, R.id.tv_dianbo));
        assertEquals("0", text(screen, R.id.tv_jizhuan));

        // The forms chart raw values: run time in seconds, distance in metres and the training
        // count.
        assertEquals(Arrays.asList(5400f), todaysBar(screen, R.id.cv_open_time));
        assertEquals(Arrays.asList(2500f), todaysBar(screen, R.id.cv_drive_kilomiter));
        assertEquals(Arrays.asList(12f), todaysBar(screen, R.id.cv_dunqi));
        // speed limit, bump, tilt, sharp turn: the form's stack order
        assertEquals(Arrays.asList(1f, 1f, 0f, 0f), todaysBar(screen, R.id.cv_equipment_alarm));
    }

    @Test
    public void anEarlierDayShowsItsOwnFiguresUntilTodayIsPickedAgain() {
        storeARideAnAlarmAndTraining(2500);
        MyDataActivity screen = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        Ui.await(() -> text(screen, R.id.tv_dunqi).equals("12"));
        // While today is picked, the other-date label is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_nowdate).getVisibility());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday's cell is found by its day number; for that day the training count drops to 0
        // and the label appears.
        click(dayCell(screen.findViewById(R.id.calendar_viewpager), yesterday.get(Calendar.DAY_OF_MONTH)));
        Ui.await(() -> text(screen, R.id.tv_dunqi).equals("0"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_nowdate).getVisibility());

        // The now button brings back today's figures.
        click(screen.findViewById(R.id.now));
        Ui.await(() -> text(screen, R.id.tv_dunqi).equals("12"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_nowdate).getVisibility());
    }

    @Test
    public void aRideUnderAKilometreShowsItsLeadingZero() {
        storeARideAnAlarmAndTraining(500);
        MyDataActivity screen = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        Ui.await(() -> text(screen, R.id.tv_dunqi).equals("12"));
        // 500 metres shows as 0.50, keeping the zero before the point.
        assertEquals("0.50", text(screen, R.id.tv_kilomiter));
    }

    /** Logs in, binds a machine and stores one ride, one alarm and one training record for today. */
    private void storeARideAnAlarmAndTraining(int metres) {
        Member me = backend.logIn(MOBILE).getMember();
        BbrAPI api = BbrAPI.getInstance();
        GetSmscodeBody sms = new GetSmscodeBody();
        sms.setCountry_code("86");
        sms.setMobile(MOBILE);
        sms.setUsage(4);
        // The code request carries the logged-in member's id, and the code the server sent for
        // usage 4 then binds the device.
        sms.setMember_id(String.valueOf(me.getId()));
        api.getSmsAPI().getSmscode(sms).blockingFirst();
        BindDeviceBody bind = new BindDeviceBody();
        bind.setDid(DID);
        bind.setCode(backend.server.lastSmsCode(MOBILE, 4));
        api.getDeviceAPI().bindDevice(bind).blockingFirst();

        ReportOneRideRecodeBody ride = new ReportOneRideRecodeBody();
        ride.setDevSn(DID);
        // The run time and the given distance are reported under the bound device's serial.
        ride.setCurrentRuntime(5400);
        ride.setTotalDistance(metres);
        api.getReportFaultAPI().reportDiag(ride).blockingFirst();
        ReportFualtBody alarm = new ReportFualtBody();
        alarm.setDevSn(DID);
        alarm.setFaultCode("5");
        api.getReportFaultAPI().reportFault(alarm).blockingFirst();
        TrainRecordBody record = new TrainRecordBody();
        record.setExercise_id("ex-squat");
        record.setCount(12);
        record.setDuration(60);
        api.getTrainAPI().postTrainRecord(record).blockingFirst();
    }

    /** Opens the form behind a card and reads the stacked values of today's bar in its week view. */
    private static List<Float> todaysBar(MyDataActivity screen, int card) {
        click(screen.findViewById(card));
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyDataReportFormActivity.class.getName(), opened.getComponent().getClassName());
        MyDataReportFormActivity form = Robolectric.buildActivity(MyDataReportFormActivity.class, opened).setup().get();
        BarChart chart = form.findViewById(R.id.bc);
        Ui.await(() -> chart.getData() != null);
        // The form opens on its week view.
        assertTrue(form.findViewById(R.id.tv_week).isSelected());
        BarDataSet week = (BarDataSet) chart.getData().getDataSets().get(0);
        assertEquals(7, week.getEntryCount());
        // Maps Calendar's day of week (Sunday 1 to Saturday 7) to a Monday-first index: Monday
        // gives (2+5)%7 = 0 and Sunday gives (1+5)%7 = 6, so the entry read is today's bar.
        int monday = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        List<Float> values = new ArrayList<>();
        for (float v : week.getEntryForIndex(monday).getYVals()) {
            values.add(v);
        }
        // The alarm form stacks four values per bar and the other forms have one, so only that
        // many values are kept.
        return values.subList(0, card == R.id.cv_equipment_alarm ? 4 : 1);
    }

    /** The calendar cell showing the given day of the month, in the weeks on screen. */
    private static View dayCell(ViewGroup calendar, int dayOfMonth) {
        // Walks every week row of every child of the calendar and returns the first cell whose
        // tv_day text equals the day number.
        for (int p = 0; p < calendar.getChildCount(); p++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(p);
            for (int d = 0; d < week.getChildCount(); d++) {
                View cell = week.getChildAt(d);
                if (String.valueOf(dayOfMonth).equals(((TextView) cell.findViewById(R.id.tv_day)).getText().toString())) {
                    return cell;
                }
            }
        }
        // If no cell on screen matches, the test fails.
        throw new AssertionError("day " + dayOfMonth + " not on screen");
    }

    /** A tap: ButterKnife's debounce lets the next click through only once the main looper ran. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
