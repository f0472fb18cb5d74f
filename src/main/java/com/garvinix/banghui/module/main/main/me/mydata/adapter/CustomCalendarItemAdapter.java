/*
 * Supplies each day cell to the calendar library: onCreateView inflates the cell, and onBindView
 * fills it for one date.
 */
package com.garvinix.banghui.module.main.main.me.mydata.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvinix.banghui.R;
import com.woong.calendar.adapter.CalendarItemAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The day cells of the my-data calendar: the weekday above the day of the month. The selected day
 * is highlighted, today is shown in bold.
 */
public class CustomCalendarItemAdapter extends CalendarItemAdapter {

    public CustomCalendarItemAdapter(Context context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // The parent is passed for layout params only; attachToRoot false leaves adding the cell
        // to the caller.
        return LayoutInflater.from(mContext).inflate(R.layout.item_calendar_day, parent, false);
    }

    @Override
    public void onBindView(View view, Date date, boolean selected, boolean today) {
        TextView tvWeek = view.findViewById(R.id.tv_week);
        TextView tvDay = view.findViewById(R.id.tv_day);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // EEE gives the short weekday name in the default locale, for example Mon for a Monday in
        // English. The day number comes from a Calendar in the default time zone, 1 to 31.
        tvWeek.setText(new SimpleDateFormat("EEE", Locale.getDefault()).format(date));
        tvDay.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        tvDay.setSelected(selected);
        tvDay.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
    }
}
