package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binder.BaseItemProvider;

import collections.CollectionUtils;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import provider.MultiItemProvider;

/**
 * The kind field is fixed by the constructor: 0 for a BaseBinderAdapter with a BaseItemProvider, 1
 * for a BaseProviderMultiAdapter with a MultiItemProvider. The casts in onClick hold only for that
 * pairing.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseViewHolder viewHolder;
    public final Object adapter;
    public final Object provider;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                BaseQuickAdapter baseQuickAdapter = (BaseBinderAdapter) this.adapter;
                BaseItemProvider baseItemProvider = (BaseItemProvider) this.provider;
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // NO_POSITION means the holder is no longer bound to the adapter, so the click is
                // dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Header rows come before the data. For example, binding position 3 with 1
                    // header gives data index 2.
                    int headerLayoutCount = bindingAdapterPosition - baseQuickAdapter.getHeaderLayoutCount();
                    // The index is checked through getOrNull so that an index outside the data
                    // never reaches the list directly.
                    if (CollectionUtils.getOrNull(baseQuickAdapter.getData(), headerLayoutCount) != null) {
                        // the item exists, but no click action is bound to it
                    }
                }
                return;
            default:
                // Kind 1 forwards the holder, adapter, provider and clicked view unchanged.
                BaseProviderMultiAdapter.g(this.viewHolder, (BaseProviderMultiAdapter) this.adapter, (MultiItemProvider) this.provider, view);
                return;
        }
    }

    public ItemClickListener(BaseViewHolder baseViewHolder, BaseBinderAdapter baseBinderAdapter, BaseItemProvider baseItemProvider) {
        this.kind = 0;
        this.viewHolder = baseViewHolder;
        this.adapter = baseBinderAdapter;
        this.provider = baseItemProvider;
    }

    public ItemClickListener(BaseViewHolder baseViewHolder, BaseProviderMultiAdapter baseProviderMultiAdapter, MultiItemProvider multiItemProvider) {
        this.kind = 1;
        this.viewHolder = baseViewHolder;
        this.adapter = baseProviderMultiAdapter;
        this.provider = multiItemProvider;
    }
}
