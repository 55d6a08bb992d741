package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import collections.CollectionUtils;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

/**
 * The kind field is fixed by the constructor: 0 for a BaseBinderAdapter, 1 for a
 * BaseProviderMultiAdapter, 2 for a MultiItemTypeAdapter. The casts below hold only for that
 * pairing.
 */
public final class MultiItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (BaseViewHolder) this.target;
                BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) this.argument;
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // NO_POSITION means the holder is no longer bound, so nothing is looked up.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Header rows come before the data. For example, binding position 2 with 1
                    // header gives data index 1.
                    int headerLayoutCount = bindingAdapterPosition - baseBinderAdapter.getHeaderLayoutCount();
                    // This runs for every bound position, before the data index is checked.
                    baseBinderAdapter.e(viewHolder.getItemViewType());
                    if (CollectionUtils.getOrNull(baseBinderAdapter.getData(), headerLayoutCount) != null) {
                        // the item exists, but no long-click action is bound to it
                    }
                }
                // Returning false leaves the long press unconsumed, so a normal click may still
                // follow.
                return false;
            case 1:
                return BaseProviderMultiAdapter.f((BaseViewHolder) this.target, (BaseProviderMultiAdapter) this.argument, v);
            default:
                return MultiItemTypeAdapter.a((MultiItemTypeAdapter) this.target, (ViewHolder) this.argument, v);
        }
    }

    public MultiItemLongClickListener(BaseViewHolder baseViewHolder, BaseBinderAdapter baseBinderAdapter) {
        this.kind = 0;
        this.target = baseViewHolder;
        this.argument = baseBinderAdapter;
    }

    public MultiItemLongClickListener(BaseViewHolder baseViewHolder, BaseProviderMultiAdapter baseProviderMultiAdapter) {
        this.kind = 1;
        this.target = baseViewHolder;
        this.argument = baseProviderMultiAdapter;
    }

    public MultiItemLongClickListener(MultiItemTypeAdapter multiItemTypeAdapter, ViewHolder viewHolder) {
        this.kind = 2;
        this.target = multiItemTypeAdapter;
        this.argument = viewHolder;
    }
}
