/*
 * Abstract binding that exposes five views of its layout as final fields: a title field, a content
 * field, an event container, an add-picture image and a picture list. ActivityPublishBindingImpl
 * passes them in.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPublishBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText etContent;
    @NonNull
    public final AppCompatEditText etTitle;
    @NonNull
    public final StkEvent1Container event1Container;
    @NonNull
    public final AppCompatImageView ivAddPicture;
    @NonNull
    public final RecyclerView rvPicture;

    /**
     * etContent and etTitle are both AppCompatEditTexts, so swapping the first two arguments
     * compiles but sends reads of the title and content to the wrong field.
     */
    public ActivityPublishBinding(Object object, View view, int localFieldCount, AppCompatEditText etContent, AppCompatEditText etTitle, StkEvent1Container event1Container, AppCompatImageView ivAddPicture, RecyclerView rvPicture) {
        super(object, view, localFieldCount);
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.event1Container = event1Container;
        this.ivAddPicture = ivAddPicture;
        this.rvPicture = rvPicture;
    }
}
