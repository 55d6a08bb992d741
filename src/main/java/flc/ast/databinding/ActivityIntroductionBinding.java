/*
 * Abstract binding that exposes two views of its layout, an editable text field and an event
 * container, as final fields set once by the constructor. ActivityIntroductionBindingImpl supplies
 * the views.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityIntroductionBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText etIntroduction;
    @NonNull
    public final StkEvent1Container event1Container;

    public ActivityIntroductionBinding(Object object, View view, int localFieldCount, AppCompatEditText etIntroduction, StkEvent1Container event1Container) {
        super(object, view, localFieldCount);
        this.etIntroduction = etIntroduction;
        this.event1Container = event1Container;
    }

}
