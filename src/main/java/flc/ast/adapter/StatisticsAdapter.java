/*
 * Shows mood statistics as rows with an icon, a mood label, a progress bar and a count, each item
 * an IntPair of mood index and number of times. Every bar uses the shared maxCount as its scale,
 * which the caller sets before the rows bind.
 */
package flc.ast.adapter;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import diary.model.IntPair;

import util.DiaryDataProvider;

import java.util.List;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * 统计的adapter
 */
public class StatisticsAdapter extends StkProviderMultiAdapter<IntPair> {
    /**
     * The shared upper end of every row's bar; with maxCount 10, a mood seen 4 times fills its bar
     * to 40%.
     */
    public int maxCount;

    public StatisticsAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_statistics;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                IntPair intPair = (IntPair) item;
                int mood = intPair.first;
                // The first value indexes both the mood icon list and the mood text array, so it
                // must be in range for both.
                List<Integer> moodIconList = DiaryDataProvider.getMoodIconList();
                helper.setImageResource(R.id.ivMood, moodIconList.get(mood));
                CharSequence[] moodValues = context.getResources().getTextArray(R.array.mood);
                helper.setText(R.id.tvMood, moodValues[mood]);

                ProgressBar pb = helper.getView(R.id.progressbar);
                pb.setMax(maxCount);
                int second = intPair.second;
                pb.setProgress(second);
                // The count is also shown as text through the second format string.
                helper.setText(R.id.tvFrequency, context.getString(R.string.second, second));
            }
        });
    }
}
