package com.cydadex.ad.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String[] WEEKDAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Now, in the pattern.
     */
    public static String getDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /**
     * Whole days from one date to the other, both read in the pattern; 0 when either can't be read.
     */
    public static long dateDiffDay(String from, String to, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            return Math.round((format.parse(to).getTime() - format.parse(from).getTime()) / (24 * 60 * 60 * 1000.0));
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * True when now, read in the pattern (so "HH:mm" compares the time of day only), is later than
     * the value.
     */
    public static boolean compareDate(String value, String pattern) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            return format.parse(format.format(new Date())).after(format.parse(value));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * True when the time of day now lies in the window "HH:mm-HH:mm", both ends included.
     */
    public static boolean checkTime(String window) {
        String[] times = window.split("-");
        String now = getDate("HH:mm");
        return now.compareTo(times[0]) >= 0 && now.compareTo(times[1]) <= 0;
    }

    public static String getWeekday() {
        return WEEKDAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
    }
}
