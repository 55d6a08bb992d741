/*
 * Lists StkTagResBean tags as single-line rows, writing each tag's name into the
 * item_discussion_list layout through one anonymous provider with view type 1.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkTagResBean;

public class DiscussionListAdapter extends StkProviderMultiAdapter<StkTagResBean> {
    public DiscussionListAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_discussion_list;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                StkTagResBean bean = (StkTagResBean) item;
                // Only the name is shown, so writing it here fully refreshes a reused row.
                helper.setText(R.id.tvDiscussion, bean.getName());
            }
        });
    }
}
