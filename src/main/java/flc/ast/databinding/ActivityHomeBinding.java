package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed view references for the home screen: the three tab views of the bottom bar. Each is
 * non-null and set once by the constructor.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llDiary;
    @NonNull
    public final LinearLayout llStatistics;
    @NonNull
    public final LinearLayout llTopic;

    public ActivityHomeBinding(Object object, View view, int localFieldCount, LinearLayout llDiary, LinearLayout llStatistics, LinearLayout llTopic) {
        super(object, view, localFieldCount);
        this.llDiary = llDiary;
        this.llStatistics = llStatistics;
        this.llTopic = llTopic;
    }

}
