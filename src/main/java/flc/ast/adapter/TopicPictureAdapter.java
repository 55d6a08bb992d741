/*
 * Shows a horizontal strip of image paths or URLs for one topic post, loaded by Glide, while
 * topicBean carries the post's bean set by TopicAdapter.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class TopicPictureAdapter extends StkProviderMultiAdapter<String> {
    /**
     * Set after creation by TopicAdapter; this adapter never reads it itself.
     */
    public StkResBean topicBean;

    public TopicPictureAdapter() {

        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_topic_picture;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                String path = (String) item;
                // The row layout's root must be an ImageView, since the item view itself is the
                // image target.
                Glide.with(context).load(path).into((ImageView) helper.itemView);
            }
        });
    }
}
