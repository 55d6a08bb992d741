package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Calendar;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class MonthAdapter extends StkProviderMultiAdapter<Integer> {

    /**
     * Fixed for the adapter's lifetime. The check mark can only appear while selectedMonth equals
     * this value.
     */
    public final int targetMonth;

    /**
     * selectedPosition starts at -1 so no row matches before a selection. These are plain fields,
     * so callers must notify the adapter after changing them.
     */
    public int selectedMonth, selectedPosition = -1;


    static {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.get(Calendar.MONTH);
    }

    public MonthAdapter(int targetMonth) {
        this.targetMonth = targetMonth;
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
                // selectedMonth 5 and targetMonth 5, row 2 is marked; with targetMonth 4, no row
                // is.
                int position = helper.getBindingAdapterPosition();
                boolean result1 = position == selectedPosition;
                boolean result2 = selectedMonth == MonthAdapter.this.targetMonth;

                LogUtils.d(selectedMonth + "  ----  " + selectedPosition);

                helper.setVisible(R.id.ivSelect, result1 && result2);
            }
        });
    }
}
