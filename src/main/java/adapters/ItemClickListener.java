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
 * for a BaseProviderMultiAdapter with a BaseItemProvider. The casts in onClick hold only for that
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
                BaseQuickAdapter baseQuickAdapter = (BaseBinderAdapter) this.adapter;
                int bindingAdapterPosition = this.viewHolder.getBindingAdapterPosition();
                // NO_POSITION means the holder is no longer bound to the adapter, so the click is
                // dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Header rows come before the data. For example, binding position 3 with 1
                    // header gives data index 2.
                    int dataIndex = bindingAdapterPosition - baseQuickAdapter.getHeaderLayoutCount();
                    // The index is checked through getOrNull so that an index outside the data
                    // never reaches the list directly.
                    if (CollectionsKt.getOrNull(baseQuickAdapter.getData(), dataIndex) != null) {
                        // the item exists, but no click action is bound to it
                    }
                }
                return;
            default:
                // Kind 1 hands the clicked child view and its row's item to the provider.
                BaseProviderMultiAdapter multiAdapter = (BaseProviderMultiAdapter) this.adapter;
                int position = this.viewHolder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    position -= multiAdapter.getHeaderLayoutCount();
                    ((BaseItemProvider) this.provider).onChildClick(this.viewHolder, view, multiAdapter.getData().get(position), position);
                }
                return;
        }
    }

    public ItemClickListener(BaseViewHolder baseViewHolder, BaseBinderAdapter baseBinderAdapter, BaseItemBinder baseItemBinder) {
        this.kind = 0;
        this.viewHolder = baseViewHolder;
        this.adapter = baseBinderAdapter;
        this.provider = baseItemBinder;
    }

    public ItemClickListener(BaseViewHolder baseViewHolder, BaseProviderMultiAdapter baseProviderMultiAdapter, BaseItemProvider multiItemProvider) {
        this.kind = 1;
        this.viewHolder = baseViewHolder;
        this.adapter = baseProviderMultiAdapter;
        this.provider = multiItemProvider;
    }
}
