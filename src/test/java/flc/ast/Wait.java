package flc.ast;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Runs the main looper until work from background threads (Rx, OkHttp, Room) has landed. */
public final class Wait {

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
