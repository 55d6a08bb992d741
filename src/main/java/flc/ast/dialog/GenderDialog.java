/*
 * Bottom-anchored single-column wheel dialog for picking a gender from two localized strings, male
 * first and female second. initView fills the list and styles the wheel. onClick maps the wheel's
 * current index back into that same list and passes the chosen string to the listener, so the list
 * order defines what each wheel row returns.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;

import wheel.ListWheelAdapter;

import util.DimenUtil;

import flc.ast.databinding.DialogGenderBinding;

import java.util.ArrayList;
import java.util.List;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 性别
 */
public class GenderDialog extends BaseSmartDialog<DialogGenderBinding> implements View.OnClickListener {

    private GenderListener mListening;
    /**
     * Built in initView and read by index in onClick, so it must keep the order the wheel adapter
     * was given.
     */
    private List<String> mGenderList;

    public GenderDialog(@NonNull Context context, GenderListener listener) {
        super(context);
        mListening = listener;
    }

    @Override
    public WindowManager.LayoutParams configWindowAttribute() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The dialog sits 48dp above the bottom edge, since y counts up from it under bottom
        // gravity.
        attributes.y = DimenUtil.dpToPx(48);
        return super.configWindowAttribute();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gender;
    }

    @Override
    public void initView(View root) {
        mGenderList = new ArrayList<>();
        mGenderList.add(getContext().getString(R.string.male));
        mGenderList.add(getContext().getString(R.string.female));
        mDataBinding.wheelView.setAdapter(new ListWheelAdapter<>(mGenderList));
        mDataBinding.wheelView.setLineSpacingMultiplier(2);
        mDataBinding.wheelView.setTextColorCenter(Color.parseColor("#686868"));
        mDataBinding.wheelView.setTextColorOut(Color.parseColor("#686868"));
        mDataBinding.wheelView.setTextSize(16);
        // A fully transparent color, so no divider lines are drawn.
        mDataBinding.wheelView.setDividerColor(Color.TRANSPARENT);
        mDataBinding.wheelView.setDividerType(WheelView.DividerType.FILL);
        mDataBinding.wheelView.setItemsVisibleCount(5);
        // Starts on index 0, the male entry; with cyclic off, the wheel stops at both ends of the
        // two rows.
        mDataBinding.wheelView.setCurrentItem(0);
        mDataBinding.wheelView.setCyclic(false);
        mDataBinding.wheelView.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel, and Finish with a listener, both reach dismiss(); Finish without a listener
        // returns and keeps the dialog open.
        if (id == R.id.tvCancel) {
            //取消直接关闭
        } else if (id == R.id.tvFinish && mListening != null) {
            int currentItem = mDataBinding.wheelView.getCurrentItem();
            String gender = mGenderList.get(currentItem);
            mListening.onGender(gender);
        } else {
            return;
        }
        dismiss();
    }

    public interface GenderListener {
        void onGender(String gender);
    }
}
