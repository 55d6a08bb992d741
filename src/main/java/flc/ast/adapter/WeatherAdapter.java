/*
 * Shows weather choices as icons, each item an int drawable resource id shown in ivWeather of
 * item_diary_weather.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class WeatherAdapter extends StkProviderMultiAdapter<Integer> {
    public WeatherAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_diary_weather;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                // The item is used directly as a resource id, so the list must hold drawable ids
                // rather than indexes.
                helper.setImageResource(R.id.ivWeather, (int) item);
            }
        });
    }
}
