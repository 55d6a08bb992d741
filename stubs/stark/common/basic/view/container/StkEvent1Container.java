// Stand-in for the maker's type-1 ad-slot container (not served on Maven Central): a plain FrameLayout
// that EventStatProxy.statEvent1 leaves empty.
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StkEvent1Container extends FrameLayout {

    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
