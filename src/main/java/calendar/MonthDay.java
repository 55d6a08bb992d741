package calendar;

/**
 * A calendar day: its year and 1-based month in date, and its day of the month.
 */
public class MonthDay {
    public final YearMonth date;
    public final int day;

    public MonthDay(int year, int month, int day) {
        this.date = new YearMonth(year, month);
        this.day = day;
    }

    public static class YearMonth {
        public final int year;
        public final int month;

        public YearMonth(int year, int month) {
            this.year = year;
            this.month = month;
        }
    }
}
