package date;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.Locale;

/**
 * A birth date with a 1-based month. toString gives yyyy-MM-dd, the form that is stored and
 * parsed back. A DateEntity, so the date wheel takes it as range and selection.
 */
public class BirthdayDate extends DateEntity {
    private BirthdayDate(int year, int month, int day) {
        setYear(year);
        setMonth(month);
        setDay(day);
    }

    public static BirthdayDate of(int year, int month, int day) {
        return new BirthdayDate(year, month, day);
    }

    public static BirthdayDate today() {
        return fromCalendar(Calendar.getInstance());
    }

    public static BirthdayDate fromCalendar(Calendar calendar) {
        return new BirthdayDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth(), getDay());
    }
}
