/*
 * Date helpers on Joda-Time that turn date strings into month boundaries and day counts for a
 * display window. getDay and getStartDay use isCurrMonth to choose the window. For a date in the
 * current month, the window runs from the first of the previous month to today. For any other
 * date, it is that date's whole month. Day-level results use FORMATE_DATE unless a method formats
 * with its own pattern.
 */
package com.lanrotor.glocalme.view.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

public class JodaTimeUtil {
    private static String FORMATE_DATE = "yyyy-MM-dd";

    public static String getNowDate() {
        // UTC时区，偏移0小时
        DateTime dateTime = new DateTime(DateTimeZone.forOffsetHours(0));
        return dateTime.toString(FORMATE_DATE);
    }

    //上月初至今天的天数
    public static int getDayOfTwoMonth() {
        // UTC时区，偏移0小时
        DateTime lastMonthDateTime = new DateTime(DateTimeZone.forOffsetHours(0)).minusMonths(1);
        // Setting day-of-month to its minimum moves to day 1 and keeps the time of day. If today
        // is day 15, this is day 1 of the previous month.
        DateTime firstDayOfLastMonth = lastMonthDateTime.dayOfMonth().withMinimumValue();
        DateTime now = DateTime.now();
        Days daysAfterFirstDayOfLastMonth = Days.daysBetween(firstDayOfLastMonth, now);
        // daysBetween counts whole days between the two instants, and +1 counts both end days.
        // Example: the previous month has 30 days and today is the 15th, so 44 days lie between
        // them and 45 is returned.
        return daysAfterFirstDayOfLastMonth.getDays() + 1;
    }

    public static int getDay(String baseDate) {
        // For a date in the current month, returns the two-month count. Otherwise it returns the
        // length of that date's month, from 28 to 31.
        return isCurrMonth(baseDate) ? getDayOfTwoMonth() : getDayOfMonth(baseDate);
    }

    public static String getStartDay(String baseDate) {
        return isCurrMonth(baseDate) ? getFirstDayOfLastMonth(baseDate) : getFirstDayOfMonth(baseDate);
    }

    public static String getFirstDayOfMonth(String baseDate) {
        // The DateTime(Object) constructor parses an ISO-style string and throws
        // IllegalArgumentException if it cannot parse it.
        DateTime dateTime = new DateTime(baseDate);
        return dateTime.dayOfMonth().withMinimumValue().toString(FORMATE_DATE);
    }

    public static String getLastDayOfMonth(String baseDate) {
        DateTime dateTime = new DateTime(baseDate);
        return dateTime.dayOfMonth().withMaximumValue().toString(FORMATE_DATE);
    }

    public static int getDayOfMonth(String baseDate) {
        DateTime dateTime = new DateTime(baseDate);
        return dateTime.dayOfMonth().getMaximumValue();
    }

    public static String getLastDayOfSomeLastMonth(String date) {
        // minusMonths clamps an overflowing day, so day 31 becomes day 30 in a 30-day month.
        // withMaximumValue then moves to the last day, so any day of the input month gives the
        // same result.
        DateTime lastDateTime = new DateTime(date).minusMonths(1);
        return lastDateTime.dayOfMonth().withMaximumValue().toString(FORMATE_DATE);
    }

    public static String getLastDayOfSomeLastTwoMonth(String date) {
        DateTime lastDateTime = new DateTime(date).minusMonths(2);
        return lastDateTime.dayOfMonth().withMaximumValue().toString(FORMATE_DATE);
    }

    public static String getLastDayOfSomeNextMonth(String date) {
        DateTime nextDateTime = new DateTime(date).plusMonths(1);
        return nextDateTime.dayOfMonth().withMaximumValue().toString(FORMATE_DATE);
    }

    public static boolean isCurrMonth(String baseDate) {
        DateTime displayDate = new DateTime(baseDate);
        DateTime now = DateTime.now();
        // Comparing "yyyy-MM" strings means only the same year and month match. The same month in
        // another year does not.
        return displayDate.toString("yyyy-MM").equals(now.toString("yyyy-MM"));
    }

    public static String getFirstDayOfLastMonth(String baseDate) {
        DateTime lastMonthDateTime = new DateTime(baseDate).minusMonths(1);
        DateTime firstDayOfLastMonth = lastMonthDateTime.dayOfMonth().withMinimumValue();
        return firstDayOfLastMonth.toString(FORMATE_DATE);
    }

    public static String getLastHalfYearMonth() {
        String now = getNowDate();
        // The UTC date string from getNowDate is parsed again in the default zone. The result is
        // the month six months earlier, formatted "yyyy/MM".
        DateTime lastHalfYearDate = new DateTime(now).minusMonths(6);
        return lastHalfYearDate.toString("yyyy/MM");
    }

    public static String getFormateDate(long time) {
        DateTime dateTime = new DateTime(time);
        // time is epoch milliseconds, formatted with slashes in the default zone.
        return dateTime.toString("yyyy/MM/dd");
    }
}
