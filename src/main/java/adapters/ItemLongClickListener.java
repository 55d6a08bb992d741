/*
 * Handles long presses on a row's views for two adapter setups, chosen by the constructor used.
 * Each press reads the holder's current binding position and subtracts the adapter's header count
 * to get an index into its data list. For kind 1 it passes the holder, the pressed view, the item
 * and the index to the provider's onChildLongClick. Kind 0 looks the item up but always returns
 * false, so the long press is left unconsumed.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.binder.BaseItemBinder;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * The kind field is fixed by the constructor: 0 for a BaseBinderAdapter with a BaseItemBinder, 1
 * for a BaseProviderMultiAdapter with a BaseItemProvider. The casts below hold only for that
 * pairing.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int kind;
    public final BaseViewHolder viewHolder;
    public final Object adapter;
    public final Object provider;

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0:
                BaseQuickAdapter baseQuickAdapter = (BaseBinderAdapter) this.adapter;
                int bindingAdapterPosition = this.viewHolder.getBindingAdapterPosition();
                // NO_POSITION means the holder is not bound to an adapter position right now, for
                // example while its row is being removed, so nothing is looked up.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Header rows sit before the data, so with one header a binding position of 3
                    // maps to data index 2.
                    int dataIndex = bindingAdapterPosition - baseQuickAdapter.getHeaderLayoutCount();
                    if (CollectionsKt.getOrNull(baseQuickAdapter.getData(), dataIndex) != null) {
                        // the item exists, but no long-click action is bound to it
                    }
                }
                // Returning false tells the view system the long press was not consumed.
                return false;
            default:
                // Kind 1 returns whatever the provider decides about consuming the long press.
                BaseProviderMultiAdapter multiAdapter = (BaseProviderMultiAdapter) this.adapter;
                int position = this.viewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Precondition: the holder must be a data row, because getData().get throws for an
                // index outside the list, such as a negative one from a header.
                position -= multiAdapter.getHeaderLayoutCount();
                return ((BaseItemProvider) this.provider).onChildLongClick(this.viewHolder, view, multiAdapter.getData().get(position), position);
        }
    }

    public ItemLongClickListener(BaseViewHolder baseViewHolder, BaseBinderAdapter baseBinderAdapter, BaseItemBinder baseItemBinder) {
        this.kind = 0;
        this.viewHolder = baseViewHolder;
        this.adapter = baseBinderAdapter;
        this.provider = baseItemBinder;
    }

    public ItemLongClickListener(BaseViewHolder baseViewHolder, BaseProviderMultiAdapter baseProviderMultiAdapter, BaseItemProvider multiItemProvider) {
        this.kind = 1;
        this.viewHolder = baseViewHolder;
        this.adapter = baseProviderMultiAdapter;
        this.provider = multiItemProvider;
    }
}
