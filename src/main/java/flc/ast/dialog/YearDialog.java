/*
 * Attached popup that lists the years 2015 to 2098 as rows, each row holding a nested month list.
 * Tapping a month records the year row and month position as the selection in the YearAdapter,
 * then reports year and month to the listener and closes. The year row at index k stands for year
 * 2015 + k, and both onCreate and onItemClick rely on that offset.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.YearChildClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.adapter.MonthAdapter;
import flc.ast.adapter.YearAdapter;
import flc.ast.databinding.DialogYearMonthBinding;

import java.util.Calendar;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class YearDialog extends AttachPopupView implements OnItemClickListener {

    public DialogYearMonthBinding binding;
    public YearAdapter adapter;
    public YearSelectListener listener;

    public YearDialog(@NonNull Context context, YearSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_year_month;
    }

    @Override
    public void onCreate() {
        binding = DataBindingUtil.bind(getPopupImplView());
        // If the popup view can't be bound, adapter stays null and nothing else is set up.
        if (binding == null) return;
        adapter = new YearAdapter();
        binding.rvYear.setAdapter(adapter);
        binding.rvYear.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.addChildClickViewIds(R.id.rvMonth);
        adapter.setOnItemChildClickListener(new YearChildClickListener(this));
        adapter.setOnItemClickListener(this);

        // The upper bound is exclusive, giving 84 rows.
        for (int i = 2015; i < 2099; i++) {
            adapter.addData(i);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        // A current year of 2015 + k scrolls to and highlights row k.
        binding.rvYear.scrollToPosition(year - 2015);
        adapter.notifyItemChanged(year - 2015);
        // Both the new row and the previous row are refreshed. The previous index must be read
        // before selectedYear is overwritten, or its highlight would not be redrawn.
        adapter.notifyItemChanged(adapter.selectedYear);
        adapter.selectedYear = year - 2015;
        // selectedMonthYear receives the year, and selectedMonthPosition receives the zero-based
        // Calendar.MONTH value.
        adapter.selectedMonthYear = year;
        adapter.selectedMonthPosition = month;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The adapter parameter shadows the field. Only clicks whose adapter is a MonthAdapter are
        // acted on, and this.adapter below is the year list.
        if (adapter instanceof MonthAdapter) {
            MonthAdapter monthAdapter = (MonthAdapter) adapter;
            Integer month = monthAdapter.getItem(position);
            // The year that this month list belongs to.
            int year = monthAdapter.year;
            YearAdapter yearAdapter = this.adapter;
            yearAdapter.notifyItemChanged(year - 2015);
            yearAdapter.notifyItemChanged(yearAdapter.selectedYear);
            yearAdapter.selectedYear = year - 2015;
            yearAdapter.selectedMonthPosition = position;
            yearAdapter.selectedMonthYear = year;

            if (listener != null) {
                // month is the clicked item's value, while selectedMonthPosition stores its index.
                // The popup closes only when a listener is set.
                listener.onSelect(year, month);
                smartDismiss();
            }
        }
    }

    public interface YearSelectListener {
        void onSelect(int year, int month);
    }
}
