// Stand-in for the maker's time helper (not served on Maven Central): only the members this app calls.
package stark.common.basic.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** For example 2024年03月15日. */
    public static String getCnYmd(long millis) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date(millis));
    }

    /** For example 2024年03月. */
    public static String getCnYm(long millis) {
        return new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(new Date(millis));
    }
}
