/*
 * Declares the seven views of the topic tab that code reaches by field: two image buttons, a
 * search box, two lists and two event containers. The subclass finds each in the inflated layout
 * and passes it in. The constructor stores them in final fields once the parent constructor has
 * taken the root and the local field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * View references for the topic tab. Each is non-null and set once by the constructor.
 */
public abstract class FragmentTopicBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivAdd;
    @NonNull
    public final RecyclerView rvDiscussion;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final AppCompatImageView ivMy;
    @NonNull
    public final AppCompatEditText etSearch;
    @NonNull
    public final RecyclerView rvTopic;

    /**
     * Each argument is stored as given. The subclass supplies views already cast from its slot
     * array, in this parameter order.
     */
    public FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView ivAdd, RecyclerView rvDiscussion, StkEvent1Container event1Container, StkEvent5Container event5Container, AppCompatImageView ivMy, AppCompatEditText etSearch, RecyclerView rvTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.rvDiscussion = rvDiscussion;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivMy = ivMy;
        this.etSearch = etSearch;
        this.rvTopic = rvTopic;
    }
}
