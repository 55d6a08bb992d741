/*
 * Shows a row of mood choices, each item an int drawable id for the icon, with the label taken
 * from the mood string array.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MoodAdapter extends StkProviderMultiAdapter<Integer> {
    public MoodAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_mood;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                helper.setImageResource(R.id.ivMood, (int) item);
                String[] moodStrArray = context.getResources().getStringArray(R.array.mood);
                // The label is picked by the row's position, not by the item, so the item list
                // must be in the same order as the mood array and no longer than it; item 0 gets
                // label 0.
                int position = helper.getBindingAdapterPosition();
                helper.setText(R.id.tvMood, moodStrArray[position]);
            }
        });
    }
}
