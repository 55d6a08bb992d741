/*
 * Bottom-anchored date-picker dialog for a birthday: the wheel is limited to the first day of 1900
 * through today, and it preselects either today or a "yyyy-MM-dd" string passed to show(String).
 * Pressing Finish builds a BirthdayDate from the wheel's selected year, month and day and hands it
 * to the listener given at construction. Cancel only closes the dialog.
 */
package flc.ast.dialog;

import date.BirthdayDate;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import formatter.WheelDateFormatter;

import util.DateUtil;
import util.DimenUtil;

import flc.ast.databinding.DialogBirthdayBinding;

import java.util.Calendar;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 生日
 */
public class BirthdayDialog extends BaseSmartDialog<DialogBirthdayBinding> implements View.OnClickListener {

    /**
     * May be null; in that case Finish neither reports a date nor closes the dialog.
     */
    private BirthdayListener mListening;

    public BirthdayDialog(@NonNull Context context, BirthdayListener listener) {
        super(context);
        mListening = listener;
    }

    @Override
    public WindowManager.LayoutParams configWindowAttribute() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // With bottom gravity, y is the offset up from the bottom edge, so the dialog sits 48dp
        // above it. The window's own params are changed before the base class builds its result.
        attributes.y = DimenUtil.dpToPx(48);
        return super.configWindowAttribute();
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_birthday;
    }

    @Override
    public void initView(View root) {
        mDataBinding.tvCancel.setOnClickListener(this);
        mDataBinding.tvFinish.setOnClickListener(this);

        Typeface typeface = Typeface.create(Typeface.MONOSPACE, Typeface.BOLD);
        mDataBinding.dateWheel.getDayWheelView().setTypeface(typeface);
        mDataBinding.dateWheel.getMonthWheelView().setTypeface(typeface);
        mDataBinding.dateWheel.getYearWheelView().setTypeface(typeface);

        //从1900年到今天，选中当天
        BirthdayDate start = BirthdayDate.of(1900, 1, 1);
        BirthdayDate end = BirthdayDate.today();
        BirthdayDate current = end;
        mDataBinding.dateWheel.setRange(start, end, current);
        mDataBinding.dateWheel.setDateMode(0);
        mDataBinding.dateWheel.setDateFormatter(new WheelDateFormatter());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel falls through to dismiss(), and Finish reaches it only when a listener is set;
        // every other id returns early and leaves the dialog open.
        if (id == R.id.tvCancel) {
            //取消直接关闭
        } else if (id == R.id.tvFinish && mListening != null) {
            BirthdayDate date = BirthdayDate.of(
                    mDataBinding.dateWheel.getSelectedYear(),
                    mDataBinding.dateWheel.getSelectedMonth(),
                    mDataBinding.dateWheel.getSelectedDay()
            );
            mListening.onBirthday(date);
        } else {
            return;
        }
        dismiss();
    }

    public void show(String birthday) {
        show();

        //从1900年到今天，选中传入的生日，为空时选中当天
        BirthdayDate start = BirthdayDate.of(1900, 1, 1);
        BirthdayDate end = BirthdayDate.today();
        BirthdayDate current;
        if (TextUtils.isEmpty(birthday)) {
            current = BirthdayDate.today();
        } else {
            // The string must follow yyyy-MM-dd. Its parsed millis go through a Calendar, so the
            // selected year, month and day are read in the device's default time zone.
            long millis = DateUtil.parseToMillis(birthday, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            current = BirthdayDate.fromCalendar(calendar);
        }
        mDataBinding.dateWheel.setRange(start, end, current);
    }

    public interface BirthdayListener {
        void onBirthday(BirthdayDate birthday);
    }
}
