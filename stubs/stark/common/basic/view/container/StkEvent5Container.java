// Stand-in for the maker's type-5 ad-slot container (not served on Maven Central): a plain FrameLayout
// that EventStatProxy.statEvent5 leaves empty.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent5Container extends FrameLayout {

    public StkEvent5Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
