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
    public final AppCompatImageView addImage;
    @NonNull
    public final RecyclerView discussionList;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final StkEvent5Container event5Container;
    @NonNull
    public final AppCompatImageView myImage;
    @NonNull
    public final AppCompatEditText searchEdit;
    @NonNull
    public final RecyclerView topicList;

    public FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView addImage, RecyclerView discussionList, StkEvent1Container event1Container, StkEvent5Container event5Container, AppCompatImageView myImage, AppCompatEditText searchEdit, RecyclerView topicList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addImage = addImage;
        this.discussionList = discussionList;
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.myImage = myImage;
        this.searchEdit = searchEdit;
        this.topicList = topicList;
    }
}
