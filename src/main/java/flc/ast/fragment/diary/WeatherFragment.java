/*
 * Shows the weather icons in a four-column grid; a click stores the clicked position in
 * mDiaryEntity.weather and shows that icon in the activity's weather view.
 */
package flc.ast.fragment.diary;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import util.DiaryDataProvider;

import flc.ast.BaseDiaryFragment;
import flc.ast.adapter.WeatherAdapter;
import flc.ast.databinding.FragmentDiaryWeatherBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import jyfxx.sxbh.mksc.R;

public class WeatherFragment extends BaseDiaryFragment<FragmentDiaryWeatherBinding> {

    private WeatherAdapter mWeatherAdapter;

    @Override
    public void initData() {
        mWeatherAdapter.setList(DiaryDataProvider.getWeatherIcons());
    }

    @Override
    public void initView() {
        mWeatherAdapter = new WeatherAdapter();

        mDataBinding.rvWeather.setAdapter(mWeatherAdapter);
        mDataBinding.rvWeather.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.rvWeather.addItemDecoration(new GridSpacingItemDecoration(4, 36, 15));
        mWeatherAdapter.setOnItemClickListener(this);
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_diary_weather;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The stored value is the list index, not the resource id, so a saved diary depends on the
        // order in which DiaryDataProvider.getWeatherIcons() returns its icons.
        mDiaryEntity.weather = position;
        mWriteDiaryActivity.mWeatherView.setImageResource(mWeatherAdapter.getItem(position));
    }
}
