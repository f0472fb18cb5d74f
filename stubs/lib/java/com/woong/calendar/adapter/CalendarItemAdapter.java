// Stand-in for the woong calendar library (com.woong.calendar, not served by any registry) for this build.
package com.woong.calendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Date;

/**
 * Makes the day cells of a CalendarViewPager: one view per day, created once and bound again
 * whenever its date, selection or the current day changes.
 */
public abstract class CalendarItemAdapter {

    protected final Context mContext;

    public CalendarItemAdapter(Context context) {
        this.mContext = context;
    }

    /** A new, unbound day cell; the pager lays seven of them out in a row per week. */
    public abstract View onCreateView(ViewGroup parent);

    /** Shows date in a cell; selected is the day picked last, today the current day. */
    public abstract void onBindView(View view, Date date, boolean selected, boolean today);
}
