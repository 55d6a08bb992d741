package util;

import java.util.Calendar;

/**
 * Epoch milliseconds for calendar dates in the default time zone. Months are 1-based (1 is
 * January), as the calendar views report them.
 */
public class CalendarTimeUtil {

    /**
     * 00:00:00.000 of the date.
     */
    public static long startOfDay(int year, int month, int day) {
        return at(year, month, day, 0, 0, 0, 0);
    }

    /**
     * 23:59:59.999 of the date, so startOfDay..endOfDay covers the whole day inclusively.
     */
    public static long endOfDay(int year, int month, int day) {
        return at(year, month, day, 23, 59, 59, 999);
    }

    /**
     * The date at the current time of day.
     */
    public static long timeOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * 00:00:00.000 of the date.
     */
    public static long getTimeInMillis(int year, int month, int day) {
        return startOfDay(year, month, day);
    }

    private static long at(int year, int month, int day, int hour, int minute, int second, int millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        calendar.set(Calendar.MILLISECOND, millis);
        return calendar.getTimeInMillis();
    }
}
