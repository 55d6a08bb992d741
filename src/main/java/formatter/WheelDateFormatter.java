package formatter;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

/**
 * Date wheel items as numbers: the year as is, month and day with two digits (e.g. 2024, 07, 05). The
 * wheel's labels carry the units.
 */
public class WheelDateFormatter implements DateFormatter {

    @Override
    public String formatYear(int year) {
        return String.valueOf(year);
    }

    @Override
    public String formatMonth(int month) {
        return month < 10 ? "0" + month : String.valueOf(month);
    }

    @Override
    public String formatDay(int day) {
        return day < 10 ? "0" + day : String.valueOf(day);
    }
}
