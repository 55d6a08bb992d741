// Stand-in for the maker's dialog base (not served on Maven Central): written from its callers in this
// app, only what they use.
package stark.common.basic.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The common type of the app's dialogs, so a screen can hold any of them and show it.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }
}
