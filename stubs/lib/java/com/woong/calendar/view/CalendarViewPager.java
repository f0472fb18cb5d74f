// Stand-in for the woong calendar library (com.woong.calendar, not served by any registry) for this build.
package com.woong.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.woong.calendar.adapter.CalendarItemAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A week calendar: one page per week (Monday to Sunday), swiped sideways. The last page is the
 * current week and the pages before it go back endWeek weeks (10 unless set). Today starts
 * selected; a tap on a day selects it and reports its date (midnight of that day) to the listener.
 * The day cells come from the item adapter.
 */
public class CalendarViewPager extends ViewPager {

    private static final int DEFAULT_END_WEEK = 10;

    private CalendarItemAdapter itemAdapter;
    private CalendarListener calendarListener;
    private int endWeek = DEFAULT_END_WEEK;
    private Date selectedDate = startOfDay(new Date());
    private final List<LinearLayout> pages = new ArrayList<>();

    public CalendarViewPager(Context context) {
        super(context);
    }

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarViewPager(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public void setItemAdapter(CalendarItemAdapter adapter) {
        this.itemAdapter = adapter;
        rebuild();
    }

    public void setCalendarListener(CalendarListener listener) {
        this.calendarListener = listener;
    }

    /**
     * Keeps endWeek weeks before the current one, selects today and shows the current week.
     */
    public void setEndWeek(int endWeek) {
        this.endWeek = Math.max(0, endWeek);
        this.selectedDate = startOfDay(new Date());
        rebuild();
    }

    private void rebuild() {
        pages.clear();
        setAdapter(new WeekPagerAdapter());
        setCurrentItem(endWeek, false);
    }

    /** Monday of the week shown on page position. */
    private Calendar weekStart(int position) {
        Calendar c = Calendar.getInstance();
        c.setTime(startOfDay(new Date()));
        int fromMonday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -fromMonday - 7 * (endWeek - position));
        return c;
    }

    private static Date startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private void bindPage(LinearLayout page) {
        Date today = startOfDay(new Date());
        for (int i = 0; i < page.getChildCount(); i++) {
            View cell = page.getChildAt(i);
            Date date = (Date) cell.getTag();
            itemAdapter.onBindView(cell, date, date.equals(selectedDate), date.equals(today));
        }
    }

    private void select(Date date) {
        selectedDate = date;
        for (LinearLayout page : pages) {
            bindPage(page);
        }
        if (calendarListener != null) {
            calendarListener.onDateSelected(date);
        }
    }

    private class WeekPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return itemAdapter == null ? 0 : endWeek + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.HORIZONTAL);
            Calendar day = weekStart(position);
            for (int i = 0; i < 7; i++) {
                View cell = itemAdapter.onCreateView(page);
                final Date date = day.getTime();
                cell.setTag(date);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        select(date);
                    }
                });
                page.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            bindPage(page);
            pages.add(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.remove(object);
            container.removeView((View) object);
        }
    }

    /** Told the date of each day the user picks. */
    public interface CalendarListener {
        void onDateSelected(Date date);
    }
}
