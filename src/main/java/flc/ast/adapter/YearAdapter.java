/*
 * Binds a list of year numbers to rows that each show the year and a nested four-column grid of
 * the months 1 to 12. Each bind creates a new MonthAdapter and copies three things into it: the
 * selected month's year and position, and this adapter's click listener. These values must
 * therefore be set on this adapter before rows are bound or rebound to take effect.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class YearAdapter extends StkProviderMultiAdapter<Integer> {

    public int selectedYear = 0;
    public int selectedMonthYear;
    public int selectedMonthPosition;

    public YearAdapter() {
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_year;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object data) {
                // Items are boxed Integers, and any other item type fails this cast.
                Integer year = (Integer) data;
                helper.setText(R.id.tvYear, String.valueOf(year));

                RecyclerView rvMonth = helper.getView(R.id.rvMonth);
                MonthAdapter monthAdapter = new MonthAdapter(year);
                rvMonth.setAdapter(monthAdapter);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                rvMonth.setLayoutManager(gridLayoutManager);
                monthAdapter.selectedYear = YearAdapter.this.selectedMonthYear;
                monthAdapter.selectedPosition = YearAdapter.this.selectedMonthPosition;
                // Month clicks reach the listener set on this adapter at bind time, so rows bound
                // earlier keep the older listener.
                monthAdapter.setOnItemClickListener(YearAdapter.this.getOnItemClickListener());

                // Months are added one by one as the values 1 to 12, so position 0 holds month 1.
                for (int i = 1; i <= 12; i++) {
                    monthAdapter.addData(i);
                }
            }
        });
    }
}
