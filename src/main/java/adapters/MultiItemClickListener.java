package adapters;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import collections.CollectionUtils;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;

import stark.common.basic.base.BaseTabFragmentHomeActivity;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * One click listener for five unrelated targets. The kind, fixed by the constructor, picks how
 * target and argument are cast back and where the click is forwarded.
 */
public final class MultiItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View v) {
        // Each case's casts hold only for the constructor that set that kind. A new kind needs
        // both a new constructor and a new case.
        switch (kind) {
            case 0:
                RecyclerView.ViewHolder viewHolder = (BaseViewHolder) this.target;
                BaseBinderAdapter baseBinderAdapter = (BaseBinderAdapter) this.argument;
                int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
                // NO_POSITION means the holder is no longer bound, so the click is dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Header rows come before the data. For example, binding position 3 with 2
                    // headers gives data index 1.
                    int headerLayoutCount = bindingAdapterPosition - baseBinderAdapter.getHeaderLayoutCount();
                    // This runs for every bound position, before the data index is checked.
                    baseBinderAdapter.e(viewHolder.getItemViewType());
                    if (CollectionUtils.getOrNull(baseBinderAdapter.getData(), headerLayoutCount) != null) {
                        baseBinderAdapter.getData().get(headerLayoutCount);
                    }
                }
                return;
            case 1:
                BaseProviderMultiAdapter.h((BaseViewHolder) this.target, (BaseProviderMultiAdapter) this.argument, v);
                return;
            case 2:
                MultiItemTypeAdapter.b((MultiItemTypeAdapter) this.target, (ViewHolder) this.argument, v);
                return;
            case 3:
                BaseTabFragmentHomeActivity.d((BaseTabFragmentHomeActivity) this.target, (BaseTabFragmentHomeActivity.FragmentViewBinder) this.argument, v);
                return;
            // Only the Activity constructor sets kind 4, which is what this branch handles.
            default:
                StkPermissionHelper.a((Activity) this.target, (com.blankj.utilcode.util.e_2.a_2.a_3) this.argument, v);
                return;
        }
    }

    public MultiItemClickListener(Activity activity, com.blankj.utilcode.util.e_2.a_2.a_3 callback) {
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
