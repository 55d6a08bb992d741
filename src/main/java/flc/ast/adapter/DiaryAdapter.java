/*
 * Lists JournalEntity items, each row showing the entity's name and, if its cover file exists on
 * disk, that cover loaded with Glide.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import util.FileUtil;

import flc.ast.bean.JournalEntity;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class DiaryAdapter extends StkProviderMultiAdapter<JournalEntity> {
    public DiaryAdapter() {
        addItemProvider(new DiaryProvider());
    }

    public class DiaryProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_diary;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            JournalEntity entity = (JournalEntity) item;
            helper.setText(R.id.tvDiaryName, entity.name);

            String coverPath = entity.coverPath;
            ImageView iv = helper.getView(R.id.ivDiaryImg);
            // An empty path or a file no longer on disk clears the image with resource 0, so a
            // reused row does not keep a cover from an earlier entity.
            if (TextUtils.isEmpty(coverPath) || !FileUtil.isFileExists(coverPath)) {
                iv.setImageResource(0);
            } else {
                // Glide loads the file path asynchronously into the row's image view.
                Glide.with(context).load(coverPath).into(iv);
            }
        }
    }
}
