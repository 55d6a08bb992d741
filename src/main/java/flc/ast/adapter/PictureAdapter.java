/*
 * Shows a list of image path strings, each loaded by Glide into the ivPicture view of
 * item_diary_picture.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PictureAdapter extends StkProviderMultiAdapter<String> {
    public PictureAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_diary_picture;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                String path = (String) item;
                ImageView iv = helper.getView(R.id.ivPicture);
                // Glide loads asynchronously and drops an earlier request on the same view, so a
                // reused row ends up showing this path.
                Glide.with(context).load(path).into(iv);
            }
        });
    }
}
