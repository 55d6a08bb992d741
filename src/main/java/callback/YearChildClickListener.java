package callback;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import flc.ast.dialog.YearDialog;

/**
 * Child clicks on a year row (its month grid) go to the dialog's item click handler, like every
 * other click in the dialog.
 */
public class YearChildClickListener implements OnItemChildClickListener {
    private final YearDialog dialog;

    public YearChildClickListener(YearDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        dialog.onItemClick(adapter, view, position);
    }
}
