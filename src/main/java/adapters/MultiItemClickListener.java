/*
 * Handles single clicks for five unrelated targets, chosen by which constructor set kind; target
 * and argument hold that constructor's two references. Kinds 0 and 1 turn a recycler holder's
 * binding position into a data index by subtracting the header rows. Kind 1 then asks the adapter,
 * through reflection, for the provider of the holder's view type and calls its onClick with the
 * item. Kind 2 forwards to the easyadapter item click listener when one is set. Kind 3 reports a
 * tab click to the home activity, and kind 4 passes the view to the permission helper's rationale
 * confirm step.
 */
package adapters;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

import kotlin.collections.CollectionsKt;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import stark.common.basic.base.BaseTabFragmentHomeActivity;
import stark.common.basic.utils.StkPermissionHelper;

public final class MultiItemClickListener implements View.OnClickListener {
    /**
     * Fixed per constructor, this decides how onClick casts target and argument; a mismatched pair
     * would throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (BaseViewHolder) this.target;
                BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) this.argument;
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // With two header rows, a binding position of 5 gives data index 3.
                    int dataIndex = bindingAdapterPosition - baseBinderAdapter.getHeaderLayoutCount();
                    // The binder for the holder's view type and the item at the index are read,
                    // but no click is forwarded; getOrNull yields null for an out-of-range index
                    // instead of throwing.
                    baseBinderAdapter.getItemBinder(viewHolder.getItemViewType());
                    if (CollectionsKt.getOrNull(baseBinderAdapter.getData(), dataIndex) != null) {
                        baseBinderAdapter.getData().get(dataIndex);
                    }
                }
                return;
            case 1:
                BaseViewHolder holder = (BaseViewHolder) this.target;
                BaseProviderMultiAdapter multiAdapter = (BaseProviderMultiAdapter) this.argument;
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // After the header rows are subtracted, get throws if the index lands outside
                    // getData(), as it would for a header row.
                    position -= multiAdapter.getHeaderLayoutCount();
                    itemProvider(multiAdapter, holder.getItemViewType()).onClick(holder, v, multiAdapter.getData().get(position), position);
                }
                return;
            case 2:
                MultiItemTypeAdapter itemTypeAdapter = (MultiItemTypeAdapter) this.target;
                ViewHolder itemHolder = (ViewHolder) this.argument;
                MultiItemTypeAdapter.OnItemClickListener itemClickListener = itemClickListener(itemTypeAdapter);
                if (itemClickListener != null) {
                    // This branch uses getAdapterPosition, not the binding position, and hands the
                    // listener that position minus the adapter's header count.
                    itemClickListener.onItemClick(v, itemHolder, itemHolder.getAdapterPosition() - itemTypeAdapter.getHeadersCount());
                }
                return;
            case 3:
                ((BaseTabFragmentHomeActivity) this.target).onTabClick((BaseTabFragmentHomeActivity.FragmentViewBinder) this.argument);
                return;
            default:
                // The default branch serves only kind 4, which is set by the Activity constructor.
                StkPermissionHelper.onDescConfirmClick((Activity) this.target, (com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest) this.argument, v);
                return;
        }
    }

    /**
     * The provider registered for a view type. BaseProviderMultiAdapter keeps getItemProvider
     * protected, so it is called through reflection.
     */
    static BaseItemProvider itemProvider(BaseProviderMultiAdapter adapter, int viewType) {
        // The lookup runs on every call; a missing method or a failed invocation is rethrown as
        // IllegalStateException carrying the cause.
        try {
            Method method = BaseProviderMultiAdapter.class.getDeclaredMethod("getItemProvider", int.class);
            method.setAccessible(true);
            return (BaseItemProvider) method.invoke(adapter, viewType);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The adapter's item click listener. MultiItemTypeAdapter keeps it protected, so it is read
     * through reflection.
     */
    static MultiItemTypeAdapter.OnItemClickListener itemClickListener(MultiItemTypeAdapter adapter) {
        // This follows the same pattern as itemProvider: the method is looked up on each call, and
        // reflective failures become IllegalStateException.
        try {
            Method method = MultiItemTypeAdapter.class.getDeclaredMethod("getMOnItemClickListener");
            method.setAccessible(true);
            return (MultiItemTypeAdapter.OnItemClickListener) method.invoke(adapter);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public MultiItemClickListener(Activity activity, com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest callback) {
        this.kind = 4;
        this.target = activity;
        this.argument = callback;
    }

    public MultiItemClickListener(BaseViewHolder baseViewHolder, BaseBinderAdapter baseBinderAdapter) {
        this.kind = 0;
        this.target = baseViewHolder;
        this.argument = baseBinderAdapter;
    }

    public MultiItemClickListener(BaseViewHolder baseViewHolder, BaseProviderMultiAdapter baseProviderMultiAdapter) {
        this.kind = 1;
        this.target = baseViewHolder;
        this.argument = baseProviderMultiAdapter;
    }

    public MultiItemClickListener(MultiItemTypeAdapter multiItemTypeAdapter, ViewHolder viewHolder) {
        this.kind = 2;
        this.target = multiItemTypeAdapter;
        this.argument = viewHolder;
    }

    public MultiItemClickListener(BaseTabFragmentHomeActivity baseTabFragmentHomeActivity, BaseTabFragmentHomeActivity.FragmentViewBinder fragmentViewBinder) {
        this.kind = 3;
        this.target = baseTabFragmentHomeActivity;
        this.argument = fragmentViewBinder;
    }
}
