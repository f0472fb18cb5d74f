/*
 * Formats and splits times for display, with Chinese date text and localized relative-time
 * strings. The relative formatter sorts a timestamp into buckets: an earlier year, earlier than
 * yesterday, yesterday, then within the current day by minutes or hours. It reads its text from
 * string resources through ResUtil. The other methods format dates in the device's default time
 * zone or split a count into hours, minutes and seconds.
 */
package com.garvinix.baselibrary.bbrutil;

import com.garvinix.baselibrary.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

    /**
     * Uses the device's default time zone and locale.
     */
    public static String formatDateMillSec(long millseconds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
        Date nowDate = new Date(millseconds);
        return simpleDateFormat.format(nowDate);
    }

    /**
     * Despite the parameter name, the input is milliseconds. For example 3725000 gives "01:02:05",
     * and 65000 gives "01:05" because a zero hour part is dropped entirely.
     */
    public static String formatHMS(long seconds) {
        long hours = (seconds) / (1000 * 60 * 60);
        long minutes = (seconds - hours * 60 * 60 * 1000) / (1000 * 60);
        long second = (seconds - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
        return (hours == 0 ? "" : (hours > 9 ? hours : "0" + hours) + ":")
                + (minutes == 0 ? "00" : (minutes > 9 ? minutes : "0" + minutes)) + ":"
                + (second == 0 ? "00" : (second > 9 ? second : "0" + second));
    }

    /**
     * Describes the current moment; the weekday character comes from getWeek.
     */
    public static String formatWeekMonthDayYear() {
        Calendar instance = Calendar.getInstance();
        return "星期" + getWeek(instance) + "\t\t" + (instance.get(Calendar.MONTH) + 1) + "月" + instance.get(Calendar.DAY_OF_MONTH) + "日\t" + instance.get(Calendar.YEAR) + "年";
    }

    public static String formatYearMonthDay(long mills) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(mills));
        return instance.get(Calendar.YEAR) + "年" + (instance.get(Calendar.MONTH) + 1) + "月" + instance.get(Calendar.DAY_OF_MONTH) + "日";
    }

    public static String formatYearMonthDayWeek(Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance.get(Calendar.YEAR) + "年" + (instance.get(Calendar.MONTH) + 1) + "月" + instance.get(Calendar.DAY_OF_MONTH) + "日\t\t星期" + getWeek(instance);
    }

    public static String formatYear_Month_Day(long millseconds) {
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(millseconds);
        return d.format(date);
    }

    /**
     * Throws ParseException when the text does not start with a yyyy-MM-dd date.
     */
    public static Date formatYear_Month_Day_Parse(String dateTime) throws ParseException {
        SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");
        return d.parse(dateTime);
    }

    /**
     * Splits milliseconds, not seconds, the same way as formatHMS. For example 3725000 gives {1,
     * 2, 5}.
     */
    public static long[] getHMSArr(long seconds) {
        long[] hms = new long[3];
        long hours = (seconds) / (1000 * 60 * 60);
        long minutes = (seconds - hours * 60 * 60 * 1000) / (1000 * 60);
        long second = (seconds - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
        hms[0] = hours;
        hms[1] = minutes;
        hms[2] = second;
        return hms;
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Any other value leaves the result as "".
     */
    public static String getWeek(Calendar calendar) {

        String week = "";
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                week = "日";
                break;
            case 2:
                week = "一";
                break;
            case 3:
                week = "二";
                break;
            case 4:
                week = "三";
                break;
            case 5:
                week = "四";
                break;
            case 6:
                week = "五";
                break;
            case 7:
                week = "六";
                break;
        }
        return week;
    }

    private static String milliSec2DateStr(long millSec) {
        String result = "";
        long currentmillSec = System.currentTimeMillis();
        //当前时间
        Calendar calendarCurrent = Calendar.getInstance();
        calendarCurrent.setTime(new Date(currentmillSec));
        //时间点(当前年)
        Calendar calendar1 = Calendar.getInstance();
        // Marks January 1 of the current year at 00:00:00; any time before it is shown with the
        // full year.
        calendar1.set(calendarCurrent.get(Calendar.YEAR), 0, 1, 0, 0, 0);
        if (millSec < calendar1.getTimeInMillis()) {//不是当前年度,返回 yyyy-MM-dd HH:mm
            result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millSec));
        } else {//是当前年度
            //时间点(当天)
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(calendarCurrent.get(Calendar.YEAR), calendarCurrent.get(Calendar.MONTH), calendarCurrent.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
            if (millSec < calendar2.getTimeInMillis()) {
                //时间点(昨日)
                Calendar calendar3 = Calendar.getInstance();
                // The lenient Calendar rolls day 0 back to the last day of the previous month, so
                // this also works on the first day of a month.
                calendar3.set(calendarCurrent.get(Calendar.YEAR), calendarCurrent.get(Calendar.MONTH), calendarCurrent.get(Calendar.DAY_OF_MONTH) - 1, 0, 0, 0);
                if (millSec < calendar3.getTimeInMillis()) { //更早,返回 MM-dd HH:mm
                    result = new SimpleDateFormat("MM-dd HH:mm").format(new Date(millSec));
                } else { //昨天,返回 "昨日"+ HH:mm
                    result = ResUtil.getString(R.string.yestoday) + new SimpleDateFormat("HH:mm").format(new Date(millSec));
                }
            } else {//当天
                // A timestamp later than now gives a negative interval and is shown as "just now".
                long intervalMin = currentmillSec - millSec;
                if (intervalMin < 60000) {//1分钟内,"刚刚"
                    result = ResUtil.getString(R.string.just_now);
                } else if (intervalMin < 60 * 60 * 1000) {//1~60分钟显示 "**分钟前"
                    long min = intervalMin / (1000 * 60);
                    result = String.format(ResUtil.getString(R.string.minutes_ago), min);
                } else {//60分钟~24小时 显示 "**小时前"
                    // Finds the smallest i with interval < i hours and shows i - 1. For example
                    // 150 minutes stops at i = 3 and shows 2 hours.
                    for (int i = 2; i <= 24; i++) {
                        if (intervalMin < i * 60 * 60 * 1000) {
                            result = String.format(ResUtil.getString(R.string.hours_ago), (i - 1));
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Takes seconds and converts them to milliseconds for the bucket logic.
     */
    public static String sec2DateStr(long second) {
        return milliSec2DateStr(second * 1000);
    }

    /**
     * For example "3725" gives {1, 2}; leftover seconds are dropped. Null or non-numeric input is
     * logged and gives {0, 0}.
     */
    public static int[] secondToHourMinute(String seconds) {
        int[] hourMinute = new int[2];
        try {
            int secondInt = Integer.valueOf(seconds);
            hourMinute[0] = secondInt / 3600;
            hourMinute[1] = (secondInt % 3600) / 60;
        } catch (Exception e) {
            LogUtil.logIDebug(e.toString());
            hourMinute[0] = 0;
            hourMinute[1] = 0;
        }
        return hourMinute;
    }

    /**
     * For example "3725" gives {1, 2, 5}. Parse failures are logged and give zeros.
     */
    public static int[] secondToHourMinuteSecond(String seconds) {
        int[] hourMinuteSec = new int[3];
        try {
            int secondInt = Integer.valueOf(seconds);
            hourMinuteSec[0] = secondInt / 3600;
            hourMinuteSec[1] = (secondInt % 3600) / 60;
            hourMinuteSec[2] = (secondInt % 3600) % 60;
        } catch (Exception e) {
            LogUtil.logIDebug(e.toString());
            hourMinuteSec[0] = 0;
            hourMinuteSec[1] = 0;
            hourMinuteSec[2] = 0;
        }
        return hourMinuteSec;
    }

}
