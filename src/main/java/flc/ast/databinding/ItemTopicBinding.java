/*
 * Holds the four views of a topic row as final fields so callers reach them without lookups: a
 * thumbnail, an actor text, a topic text and a nested RecyclerView. No bound variables are
 * declared.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View references for one row of online topics. Each is non-null and set once by the constructor.
 */
public abstract class ItemTopicBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivThumb;
    @NonNull
    public final RecyclerView rvTopicText;
    @NonNull
    public final TextView tvActor;
    @NonNull
    public final TextView tvTopic;

    /**
     * The views arrive already resolved. ItemTopicBindingImpl passes them from its id-mapped slots
     * in this parameter order.
     */
    public ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatImageView ivThumb, RecyclerView rvTopicText, TextView tvActor, TextView tvTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivThumb = ivThumb;
        this.rvTopicText = rvTopicText;
        this.tvActor = tvActor;
        this.tvTopic = tvTopic;
    }
}
