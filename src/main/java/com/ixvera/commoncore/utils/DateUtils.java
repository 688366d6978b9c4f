package com.ixvera.commoncore.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Title: 时间工具
 * Stamps are epoch seconds as text.
 */
public class DateUtils {

    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * @return 1 when a is after b, 2 when a is before b, 0 when they are equal or one is missing
     */
    public static int compareTime(Date a, Date b) {
        if (a == null || b == null) {
            return 0;
        }
        if (a.getTime() > b.getTime()) {
            return 1;
        } else if (a.getTime() < b.getTime()) {
            return 2;
        }
        return 0;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss"; null when the text does not parse.
     */
    public static Date YmdHmsToDate(String str) {
        if (str == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(YMDHMS, Locale.CHINA).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date of the given milliseconds, cut to the precision of the pattern.
     */
    public static Date longToDate(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return format.parse(format.format(new Date(millis)));
        } catch (ParseException e) {
            return new Date(millis);
        }
    }

    /**
     * to - from in seconds, positive when to is later.
     */
    public static long secondsBetween(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        return (to.getTime() - from.getTime()) / 1000;
    }

    /**
     * "H:M:S"; the hour field is not capped at 23 (3725 gives "1:2:5").
     */
    public static String FormatSec(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hour = seconds / 3600;
        int min = seconds % 3600 / 60;
        int sec = seconds % 60;
        return hour + ":" + min + ":" + sec;
    }

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String dayofweek(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Moves the date by the given number of years (negative into the past).
     */
    public static Date incYear(Date date, int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }

    /**
     * Seconds stamp to "yyyy-MM-dd HH:mm:ss"; "" when the stamp is no number.
     */
    public static String stampToDate(String secs) {
        try {
            long millis = Long.parseLong(secs.trim()) * 1000;
            return new SimpleDateFormat(YMDHMS, Locale.CHINA).format(new Date(millis));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /**
     * Seconds stamp to "yyyy-MM-dd"; "" when the stamp is no number.
     */
    public static String stampToDateDay(String secs) {
        try {
            long millis = Long.parseLong(secs.trim()) * 1000;
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
        } catch (RuntimeException e) {
            return "";
        }
    }
}
