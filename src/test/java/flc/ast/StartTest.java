/*
 * Checks that the launcher starts HomeActivity and finishes itself, then clicks the three tab
 * buttons. After each click, tabs reads the fragment manager's state. The expected strings show
 * that each tab's fragment is added on its first show and later hidden rather than removed.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import jyfxx.sxbh.mksc.R;

/** Job 1: the launcher goes on to the home screen, whose three tabs show one fragment at a time. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeWithThreeTabs() throws Exception {
        // The resource server must be up before the splash runs.
        ResServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's intent so that any extras carry over.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("[DiaryFragment]", tabs(home));
        home.findViewById(R.id.llStatistics).performClick();
        // The statistics fragment is added on its first click; the diary fragment stays but is
        // hidden.
        assertEquals("[-DiaryFragment, StatisticsFragment]", tabs(home));
        home.findViewById(R.id.llTopic).performClick();
        assertEquals("[-DiaryFragment, -StatisticsFragment, TopicFragment]", tabs(home));
        home.findViewById(R.id.llDiary).performClick();
        // Going back to diary adds no new fragment: the first one is shown again and the others
        // are hidden.
        assertEquals("[DiaryFragment, -StatisticsFragment, -TopicFragment]", tabs(home));
    }

    /** The home's fragments in the order they were added, a hidden one marked with "-". */
    private static String tabs(HomeActivity home) {
        // Runs pending fragment transactions so that the list reflects the last click.
        ShadowLooper.idleMainLooper();
        List<String> tabs = new ArrayList<>();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Glide's request manager fragment is no tab.
            if (fragment.getClass().getName().startsWith("flc.ast")) {
                // For example "-DiaryFragment" for a hidden diary tab.
                tabs.add((fragment.isHidden() ? "-" : "") + fragment.getClass().getSimpleName());
            }
        }
        return tabs.toString();
    }
}
