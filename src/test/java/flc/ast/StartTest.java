package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.fragment.DiaryFragment;
import flc.ast.fragment.StatisticsFragment;
import flc.ast.fragment.TopicFragment;

/** Job 1: the launcher goes on to the home screen, whose three tabs show one fragment at a time. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeWithThreeTabs() throws Exception {
        ResServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        HomeActivity home = controller.get();
        ShadowLooper.idleMainLooper();
        java.util.List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        assertEquals(3, fragments.size());
        assertTrue(fragments.get(0) instanceof DiaryFragment);
        assertTrue(fragments.get(1) instanceof TopicFragment);
        assertTrue(fragments.get(2) instanceof StatisticsFragment);
        assertFalse(fragments.get(0).isHidden());
        assertTrue(fragments.get(2).isHidden());

        home.findViewById(jyfxx.sxbh.mksc.R.id.llStatistics).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.get(0).isHidden());
        assertFalse(fragments.get(2).isHidden());
    }
}
