/*
 * Declares the four views of the journal list tab that code reaches by field: an add image, the
 * diary list and two event containers. The subclass finds them in the inflated layout and passes
 * them to this constructor, which stores them in final fields, so they never change for the life
 * of the binding.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * View references for the journal list tab. Each is non-null and set once by the constructor.
 */
public abstract class FragmentDiaryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAddDiary;
    @NonNull
    public final RecyclerView rvDiary;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0 because it
     * observes no fields.
     */
    public FragmentDiaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView ivAddDiary, RecyclerView rvDiary, StkEvent1Container event1Container, StkEvent5Container event5Container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddDiary = ivAddDiary;
        this.rvDiary = rvDiary;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
    }
}
