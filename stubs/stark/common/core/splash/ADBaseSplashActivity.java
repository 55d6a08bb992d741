// Stand-in for the maker's splash activity base (not served on Maven Central): written from its callers
// in this app, only what they use.
package stark.common.core.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A launcher screen that shows a splash ad in a full-screen container, then goes on to the main
 * activity and closes itself.
 */
public abstract class ADBaseSplashActivity extends AppCompatActivity {

    /** Told when the splash is over, whether or not an ad was shown. */
    public interface Callback {
        void goToMainActivity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        loadAd(container, this::goToMainActivity);
    }

    /** Asks for a splash ad shown in the container. The callback must run once the splash is over. */
    protected abstract void loadAd(FrameLayout container, Callback callback);

    /** The activity opened after the splash. */
    protected abstract Class<? extends Activity> getMainActivity();

    public void goToMainActivity() {
        startActivity(new Intent(this, getMainActivity()));
        finish();
    }
}
