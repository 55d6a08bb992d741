// Stand-in for androidx.databinding's DataBinderMapper (not served on Maven Central): only the members
// this app calls. The app's androidx.databinding.DataBinderMapperImpl maps its layouts to their bindings.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /**
     * The binding of the layout whose root is view, or null when layoutId is not a binding layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The layout id for a root tag "layout/<name>_0", or 0 when the tag names no binding layout.
     */
    public abstract int getLayoutId(String tag);
}
