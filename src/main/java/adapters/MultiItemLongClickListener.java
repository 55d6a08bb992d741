/*
 * Handles long presses as the counterpart of MultiItemClickListener for its first three kinds,
 * with the same target and argument pairing per constructor. Kind 1 reuses that class's reflective
 * provider lookup and returns the provider's onLongClick result. Kind 2 returns the easyadapter
 * listener's onItemLongClick result, or false when no listener is set. Kind 0 reads the binder and
 * checks the item but always returns false. The returned boolean tells the view whether the long
 * press was consumed.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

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
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    int dataIndex = bindingAdapterPosition - baseBinderAdapter.getHeaderLayoutCount();
                    baseBinderAdapter.getItemBinder(viewHolder.getItemViewType());
                    if (CollectionsKt.getOrNull(baseBinderAdapter.getData(), dataIndex) != null) {
                        // the item exists, but no long-click action is bound to it
                    }
                }
                return false;
            case 1:
                BaseViewHolder holder = (BaseViewHolder) this.target;
                BaseProviderMultiAdapter multiAdapter = (BaseProviderMultiAdapter) this.argument;
                int position = holder.getBindingAdapterPosition();
                // An unbound holder reports NO_POSITION, and returning false leaves the press
                // unconsumed.
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                // With one header, binding position 4 becomes data index 3; get throws if the
                // index falls outside the data list.
                position -= multiAdapter.getHeaderLayoutCount();
                return MultiItemClickListener.itemProvider(multiAdapter, holder.getItemViewType()).onLongClick(holder, v, multiAdapter.getData().get(position), position);
            // Only kind 2 reaches the default branch, since the three constructors set kinds 0 to
            // 2.
            default:
                MultiItemTypeAdapter itemTypeAdapter = (MultiItemTypeAdapter) this.target;
                ViewHolder itemHolder = (ViewHolder) this.argument;
                MultiItemTypeAdapter.OnItemClickListener itemClickListener = MultiItemClickListener.itemClickListener(itemTypeAdapter);
                if (itemClickListener != null) {
                    // The position is getAdapterPosition minus getHeadersCount, matching kind 2 of
                    // the click handler.
                    return itemClickListener.onItemLongClick(v, itemHolder, itemHolder.getAdapterPosition() - itemTypeAdapter.getHeadersCount());
                }
                return false;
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
