package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MonthAdapter extends StkProviderMultiAdapter<Integer> {

    /**
     * The year these months belong to, fixed for the adapter's lifetime. The check mark can only
     * appear while selectedYear equals this value.
     */
    public final int year;

    /**
     * selectedPosition starts at -1 so no row matches before a selection. These are plain fields,
     * so callers must notify the adapter after changing them.
     */
    public int selectedYear, selectedPosition = -1;


    public MonthAdapter(int year) {
        this.year = year;
        addItemProvider(new BaseItemProvider() {
            @Override
            public int getItemViewType() {
                return 1;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_month;
            }

            @Override
            public void convert(@NonNull BaseViewHolder helper, Object item) {
                Integer month = (Integer) item;
                helper.setText(R.id.tvMonth, context.getString(R.string.month, month));

                // A row is marked only when both checks hold. With selectedPosition 2,
                // selectedYear 2024 and year 2024, row 2 is marked; with year 2023, no row
                // is.
                int position = helper.getBindingAdapterPosition();
                boolean isSelectedPosition = position == selectedPosition;
                boolean isSelectedYear = selectedYear == MonthAdapter.this.year;

                LogUtils.d(selectedYear + "  ----  " + selectedPosition);

                helper.setVisible(R.id.ivSelect, isSelectedPosition && isSelectedYear);
            }
        });
    }
}
