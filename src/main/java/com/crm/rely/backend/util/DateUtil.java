/*
 * Date helpers on the default time zone and Calendar: text formatting and parsing with a fresh
 * SimpleDateFormat per call, shifting by a Calendar field through the private add, truncating to
 * the start of a day, week or month, and listing the days, Mondays or months between two dates.
 * The list methods build on the truncating ones, so their first element is the period containing
 * start.
 */
package com.crm.rely.backend.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE = "yyyy-MM-dd";

    public static String format(Date date, String pattern) {
        // A null date answers null; each call makes its own formatter, since SimpleDateFormat
        // keeps mutable state.
        return date == null ? null : new SimpleDateFormat(pattern).format(date);
    }

    public static String formatTime() {
        return formatTime(new Date());
    }

    public static String formatTime(Date date) {
        return format(date, TIME);
    }

    public static String formatDate() {
        return formatDate(new Date());
    }

    public static String formatDate(Date date) {
        return format(date, DATE);
    }

    public static Date operationMinute(Date date, int minutes) {
        return add(date, Calendar.MINUTE, minutes);
    }

    public static Date operationDay(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    /**
     * @return the start (00:00:00) of date's day
     */
    public static Date parseDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * @param millis epoch milliseconds
     */
    public static String formatTimestamp(Long millis) {
        return millis == null ? "" : formatTime(new Date(millis));
    }

    public static Date getPureDate(Date date) {
        return parseDate(date);
    }

    /**
     * Calendar.add rolls larger fields over, e.g. one day after the last day of a month is the
     * first of the next month; negative amounts go back.
     */
    private static Date add(Date date, int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    public static String format(String pattern, Date date) {
        return format(date, pattern);
    }

    public static Date parse(String pattern, String text) {
        try {
            // Null text answers null instead of throwing; unparsable text becomes an
            // IllegalArgumentException carrying the parse message.
            return text == null ? null : new SimpleDateFormat(pattern).parse(text);
        } catch (java.text.ParseException e) {
            throw new IllegalArgumentException(e.getMessage());
        }
    }

    /**
     * @return text as a day, or null when it is null or not "yyyy-MM-dd" (parseTime likewise), as the callers read it
     */
    public static Date parseDate(String text) {
        return parseOrNull(DATE, text);
    }

    public static Date parseTime(String text) {
        return parseOrNull(TIME, text);
    }

    private static Date parseOrNull(String pattern, String text) {
        try {
            return parse(pattern, text);
        } catch (IllegalArgumentException e) {
            // Catches only the IllegalArgumentException that parse throws for bad text.
            return null;
        }
    }

    public static Date addDate(Date date, int days) {
        return add(date, Calendar.DAY_OF_MONTH, days);
    }

    public static Date addMonth(Date date, int months) {
        return add(date, Calendar.MONTH, months);
    }

    public static Date addHour(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static int getMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar months count from 0, hence the +1 so that January is 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public static Date getMonthStart(Date date) {
        // Formatting to year and month and parsing back drops day and time, giving the first day
        // of the month at 00:00:00.
        return parse("yyyyMM", format(date, "yyyyMM"));
    }

    public static Date getThisWeekMonday(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The round trip through yyyy-MM-dd sets the time to midnight before stepping back.
        calendar.setTime(parseDate(formatDate(date)));
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so the offset is the days since Monday:
        // Monday 2 gives 0, Saturday 7 gives 5, Sunday 1 gives 6, which puts Sunday in the week of
        // the Monday before.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return calendar.getTime();
    }

    /**
     * @return whether date falls in the first hour of a Monday (the week's statistics then close the last week)
     */
    public static boolean isEarlyMonday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && calendar.get(Calendar.HOUR_OF_DAY) == 0;
    }

    public static String formatDateTime(Date date) {
        return format(date, TIME);
    }

    public static String formatToYm(Date date) {
        return format(date, "yyyyMM");
    }

    public static Date addSecond(Date date, int seconds) {
        return add(date, Calendar.SECOND, seconds);
    }

    /**
     * @return the days from start to end (both included) as yyyy-MM-dd
     */
    public static java.util.List<String> getDayListBetweenDate(Date start, Date end) {
        java.util.List<String> list = new java.util.ArrayList<>();
        // Starts at midnight of start, so start's own day is listed even when its time is late; a
        // day is listed while its midnight is not after end.
        for (Date d = parseDate(start); !d.after(end); d = addDate(d, 1)) {
            list.add(formatDate(d));
        }
        return list;
    }

    /**
     * @return the Mondays (yyyy-MM-dd) of the weeks from start to end
     */
    public static java.util.List<String> getWeekListBetween(Date start, Date end) {
        java.util.List<String> list = new java.util.ArrayList<>();
        // The first item is the Monday on or before start, so it can precede start by up to six
        // days.
        for (Date d = getThisWeekMonday(start); !d.after(end); d = addDate(d, 7)) {
            list.add(formatDate(d));
        }
        return list;
    }

    /**
     * @return the months (yyyy-MM) from start to end
     */
    public static java.util.List<String> getMonthListBetween(Date start, Date end) {
        java.util.List<String> list = new java.util.ArrayList<>();
        // Stops once a month's first day is after end; an end in the middle of a month still lists
        // that month.
        for (Date d = getMonthStart(start); !d.after(end); d = addMonth(d, 1)) {
            list.add(format(d, "yyyy-MM"));
        }
        return list;
    }

    /**
     * @return the whole days from start to end
     */
    public static Integer getDateBetween(Date start, Date end) {
        // Both ends are cut to midnight first, so any time on a Monday to any time on the
        // following Wednesday gives 2; an end before start gives a negative count.
        return (int) ((parseDate(end).getTime() - parseDate(start).getTime()) / (24 * 3600 * 1000L));
    }

    public static Date addDate(Date date) {
        return addDate(date, 1);
    }

    /**
     * @return the first moment of the month after date's (date null: after this month's)
     */
    public static Date getMonthEnd(Date date) {
        return addMonth(getMonthStart(date == null ? new Date() : date), 1);
    }
}
