/*
 * Shows selected media entities in a single-type list where each row's layout is a data-binding
 * layout that renders the entity itself. The adapter registers only BottomSelectProvider, and rows
 * get their content from the bound variable rather than from view lookups.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class BottomSelectAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    public BottomSelectAdapter() {
        addItemProvider(new BottomSelectProvider());
    }

    public class BottomSelectProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_bottom;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelectMediaEntity entity = (SelectMediaEntity) item;
            // bind returns null if the row's layout is not a data-binding layout, and in that case
            // the row is left unbound.
            ViewDataBinding binding = DataBindingUtil.bind(helper.itemView);
            if (binding != null) {
                // 4 is the data binding variable id of the media entity
                binding.setVariable(4, entity);
                // Running the pending bindings now makes the row show the new entity before it is
                // drawn, not a frame later.
                binding.executePendingBindings();
            }
        }
    }
}
