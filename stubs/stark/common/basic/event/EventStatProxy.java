// Stand-in for the maker's statistics and ad-slot proxy (not served on Maven Central): only the members
// this app calls. There is no statistics or ad service here, so each call leaves its slot empty.
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would record the screen and fill the type-1 ad slot; no ad service, so nothing. */
    public void statEvent1(Activity activity, ViewGroup container) {
    }

    /** Would record the screen and fill the type-5 ad slot; no ad service, so nothing. */
    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
