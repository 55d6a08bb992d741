/*
 * Shows StkResBean resources in a grid whose row layout the caller chooses, filling each row
 * through data binding. selectedBeans holds picks by adapter position, and each bind copies that
 * state onto the view tagged "edit".
 */
package flc.ast.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class StkResBeanAdapter extends StkProviderMultiAdapter<StkResBean> {
    public final SparseArray<StkResBean> selectedBeans;
    /**
     * Returned by the provider's getLayoutId; the layout must be a data-binding layout with the
     * bean variable, or rows stay unfilled.
     */
    public int layoutResId;

    public StkResBeanAdapter(int spanCount, @LayoutRes int layoutResId) {
        super(spanCount);
        this.layoutResId = layoutResId;
        addItemProvider(new StkResBeanProvider());

        selectedBeans = new SparseArray<>();
    }

    public class StkResBeanProvider extends BaseItemProvider {
        @Override
        public int getLayoutId() {
            return layoutResId;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            StkResBean bean = (StkResBean) item;
            ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
            if (binding != null) {
                // 3 is the data binding variable id of the bean
                binding.setVariable(3, bean);
                binding.executePendingBindings();

                // Layouts without a view tagged "edit" skip this step. The tagged view is hidden
                // on every bind, while its selected flag follows whether selectedBeans has an
                // entry at this position.
                View tvSelected = binding.getRoot().findViewWithTag("edit");
                if (tvSelected != null) {
                    tvSelected.setVisibility(View.GONE);
                    int position = helper.getBindingAdapterPosition();
                    StkResBean selected = selectedBeans.get(position);
                    tvSelected.setSelected(selected != null);
                }
            }
        }
    }
}
