package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts between epoch milliseconds and date text in the default time zone.
 */
public class DateUtil {

    /**
     * Parses text such as "2024年05月" with the pattern "yyyy年MM月" into epoch milliseconds.
     * Fields the pattern lacks start at their lowest value (day 1, 00:00).
     */
    public static long parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("\"" + text + "\" does not match " + pattern, e);
        }
    }

    public static long parseToMillis(String text, String pattern) {
        return parse(text, pattern);
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
