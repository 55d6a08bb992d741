/*
 * Lists DiaryEntity records, each row showing a mood icon, a mood-colored underline, the mood
 * label, the title and the details.
 */
package flc.ast.adapter;

import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import diary.model.DiaryEntity;

import util.DiaryDataProvider;

import java.util.List;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MonthlyDiaryAdapter extends StkProviderMultiAdapter<DiaryEntity> {
    public MonthlyDiaryAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_monthly_diary;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                DiaryEntity entity = (DiaryEntity) item;
                // mood is an index shared by three parallel tables: the item icon list, the color
                // list and the mood text array, and it must lie within all three. For mood 2 the
                // row gets the third icon, the third color and the third label.
                int mood = entity.mood;
                List<Integer> moodIconList = DiaryDataProvider.getItemMoodIconList();
                List<Integer> moodColorList = DiaryDataProvider.getMoodColorList();
                helper.setImageResource(R.id.ivItemMood, moodIconList.get(mood));
                // The color integer is wrapped in a ColorDrawable so an image view can show it as
                // a solid bar.
                helper.setImageDrawable(R.id.tvMoodUnderline, new ColorDrawable(moodColorList.get(mood)));
                CharSequence[] moodValues = context.getResources().getTextArray(R.array.mood);
                helper.setText(R.id.tvItemMood, moodValues[mood]);
                helper.setText(R.id.tvItemTitle, entity.title);
                helper.setText(R.id.tvItemDetails, entity.details);
            }
        });
    }
}
