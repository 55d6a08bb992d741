/*
 * Robolectric run with native graphics on a 360x720 dp xhdpi screen. It starts the resource server
 * and builds SplashActivity, then builds HomeActivity from the intent the splash started. It
 * clicks the topic and statistics tabs and saves a PNG of the whole window after each step into
 * dir.
 */
package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import jyfxx.sxbh.mksc.R;

/**
 * The README's start command (build/start.sh): launches the manifest's launcher under Robolectric,
 * walks to the home screen and saves a PNG of each screen it shows into target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartScreens {

    /**
     * The screens.dir system property overrides the folder; the default is relative to the working
     * directory.
     */
    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));

    @Test
    public void start() throws Exception {
        // Started before any activity, so stk.res.url is set when screens load their content.
        ResServer.start();
        dir.mkdirs();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(splash, "1-splash");
        // HomeActivity is built from the splash's own intent so that any extras carry over.
        Intent home = Shadows.shadowOf(splash).getNextStartedActivity();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        Wait.until(() -> true);
        save(activity, "2-home-diary");
        activity.findViewById(R.id.llTopic).performClick();
        // A real one-second pause before the capture, on top of the looper waits.
        Thread.sleep(1000);
        Wait.until(() -> true);
        save(activity, "3-home-topic");
        activity.findViewById(R.id.llStatistics).performClick();
        Thread.sleep(1000);
        Wait.until(() -> true);
        save(activity, "4-home-statistics");
        System.out.println("Screens saved in " + dir.getAbsolutePath());
    }

    private void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the laid-out size of the decor view, so the PNG covers the whole
        // window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Each screen is written as name plus .png, for example 2-home-diary.png.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
