/*
 * Lists the text lines of one topic post, one string per row, with topicBean holding the post's
 * bean set by TopicAdapter.
 */
package flc.ast.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class TopicTextAdapter extends StkProviderMultiAdapter<String> {
    public StkResBean topicBean;

    public TopicTextAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_topic_text;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                String topic = (String) item;
                // The row layout's root must be a TextView, since the item view is cast and
                // written directly.
                TextView textView = (TextView) helper.itemView;
                textView.setText(topic);
            }
        });
    }
}
