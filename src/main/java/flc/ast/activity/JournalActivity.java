/*
 * Shows one journal's diaries on a month calendar and opens WriteDiaryActivity for the day the
 * user picks. The JournalEntity arrives in the "data" extra; getData, run from initData and again
 * on every onResume, marks each day holding a diary with its mood and keeps today's diary, or a
 * new one for the journal, in mDiaryEntity. Tapping a marked day opens its first stored diary,
 * tapping any other day opens a new one for that date, and the end action opens mDiaryEntity. The
 * name text opens MonthlyDiaryActivity for the shown month, and the date text opens a year picker
 * that scrolls the calendar.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import app.data.dao.AppDatabaseHolder;

import diary.model.DiaryEntity;

import flc.ast.BaseAc;
import flc.ast.bean.JournalEntity;
import flc.ast.databinding.ActivityJournalBinding;
import flc.ast.dialog.YearDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.TimeUtil;

import util.CalendarTimeUtil;

public class JournalActivity extends BaseAc<ActivityJournalBinding> implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener, YearDialog.YearSelectListener {
    private DiaryEntity mDiaryEntity;
    private JournalEntity mJournalEntity;
    private YearDialog mYearDialog;
    
    /**
     * The mood number becomes the scheme string; a non-empty scheme is what onCalendarSelect
     * treats as a day with a diary. month is the 1-based value built in getData.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day,
                                                  int mood) {
        com.haibin.calendarview.Calendar calendarEntity = new com.haibin.calendarview.Calendar();
        calendarEntity.setYear(year);
        calendarEntity.setMonth(month);
        calendarEntity.setDay(day);
        calendarEntity.setScheme(String.valueOf(mood));
        return calendarEntity;
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();

        // Only click selections open an editor; any other selection is ignored.
        if (!isClick) {
            return;
        }

        DiaryEntity diaryEntity;
        if (!TextUtils.isEmpty(calendar.getScheme())) {
            // start and end bound the tapped day, and the first diary of this journal in that
            // range is opened; if none is found nothing happens.
            long start = CalendarTimeUtil.startOfDay(year, month, day);
            long end = CalendarTimeUtil.endOfDay(year, month, day);
            List<DiaryEntity> diaryEntities = 
                    AppDatabaseHolder.getInstance().getDiaryDao().getDiariesInRange(mJournalEntity.id, start, end);
            if (diaryEntities == null || diaryEntities.size() == 0) {
                return;
            }
            diaryEntity = diaryEntities.get(0);
        } else {
            long creationTime = CalendarTimeUtil.timeOf(year, month, day);
            // Today's entry uses the no-argument constructor; any other day gets the timestamp
            // CalendarTimeUtil.timeOf returns for it. Either way it is tied to this journal below.
            if (calendar.isCurrentDay()) {
                diaryEntity = new DiaryEntity();
            } else {
                diaryEntity = new DiaryEntity(creationTime);
            }
            diaryEntity.journalId = mJournalEntity.id;
        }
        goToWriteDiaryActivity(diaryEntity);
    }

    private void getData() {
        HashMap<String, com.haibin.calendarview.Calendar> calendars = new HashMap<>();
        List<DiaryEntity> diaryEntities = AppDatabaseHolder.getInstance().getDiaryDao().getDiariesByJournalId(mJournalEntity.id);
        Calendar lastCal = Calendar.getInstance();
        // java.util.Calendar months are 0-based, so adding 1 turns March from 2 into 3, the
        // numbering used with CalendarTimeUtil elsewhere in this class.
        for (DiaryEntity entity : diaryEntities) {
            lastCal.setTimeInMillis(entity.creationTime);
            com.haibin.calendarview.Calendar calendar = getSchemeCalendar(
                    lastCal.get(Calendar.YEAR),
                    lastCal.get(Calendar.MONTH) + 1,
                    lastCal.get(Calendar.DAY_OF_MONTH),
                    entity.mood
            );
            // Two markers with the same toString() share one key, so the later one in query order
            // replaces the earlier.
            calendars.put(calendar.toString(), calendar);
        }
        mDataBinding.calendarView.setSchemeDate(calendars);

        // Today's range is computed the same way as a tapped day's, so onClickEnd and tapping
        // today reach the same stored diary when one exists.
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(System.currentTimeMillis());
        int year = currentCal.get(Calendar.YEAR);
        int month = currentCal.get(Calendar.MONTH) + 1;
        int day = currentCal.get(Calendar.DAY_OF_MONTH);
        long start = CalendarTimeUtil.startOfDay(year, month, day);
        long end = CalendarTimeUtil.endOfDay(year, month, day);
        List<DiaryEntity> todayDiary = AppDatabaseHolder.getInstance().getDiaryDao().getDiariesInRange(mJournalEntity.id, start, end);

        // With no diary today, a new entity with this journal's id is kept for onClickEnd to open.
        if (todayDiary == null || todayDiary.size() == 0) {
            mDiaryEntity = new DiaryEntity();
            mDiaryEntity.journalId = mJournalEntity.id;
        } else {
            mDiaryEntity = todayDiary.get(0);
        }
    }

    public static void goTo(Context context, JournalEntity entity) {
        Intent intent = new Intent(context, JournalActivity.class);
        intent.putExtra("data", entity);
        context.startActivity(intent);
    }

    private void goToWriteDiaryActivity(DiaryEntity diaryEntity) {
        WriteDiaryActivity.goTo(mContext, diaryEntity);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        // Without a journal, the name, time, listeners and year popup are never set up.
        if (mJournalEntity == null) {
            return;
        }
        mDataBinding.tvName.setText(mJournalEntity.name);

        String yearMonth = TimeUtil.getCnYm(System.currentTimeMillis());
        mDataBinding.tvTime.setText(yearMonth);
        mDataBinding.tvTime.setOnClickListener(this);
        mDataBinding.tvName.setOnClickListener(this);
        mDataBinding.calendarView.setOnMonthChangeListener(this);
        mDataBinding.calendarView.setOnCalendarSelectListener(this);
        // Building the popup is posted to run after layout, since popupWidth reads
        // mDataBinding.dialog.getWidth(), which is 0 before the view is measured.
        mDataBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                mYearDialog = (YearDialog) new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .atView(mDataBinding.dialog)
                        .hasShadowBg(false)
                        .isLightStatusBar(isStatusBarTextDark())
                        .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                        .popupWidth(mDataBinding.dialog.getWidth())
                        .asCustom(new YearDialog(mContext, JournalActivity.this));
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.tvName:
                // The month shown in tvTime, from TimeUtil.getCnYm at start or the yyyymm string
                // after a month change, is passed on as text.
                String month = mDataBinding.tvTime.getText().toString().trim();
                MonthlyDiaryActivity.goTo(mContext, mDiaryEntity.journalId, month);
                break;
            case R.id.tvTime:
                mYearDialog.show();
                break;
        }
    }

    @Override
    public void onClickEnd() {
        // Opens today's stored diary or the new one prepared in getData.
        goToWriteDiaryActivity(mDiaryEntity);
    }

    @Override
    public int onCreate() {
        // initData, initView, onResume and the click handlers all depend on this value.
        mJournalEntity = (JournalEntity) getIntent().getSerializableExtra("data");
        return R.layout.activity_journal;
    }

    @Override
    public void onMonthChange(int year, int month) {
        mDataBinding.tvTime.setText(getString(R.string.yyyymm, year, month));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the markers and today's diary from the database,
        // after which the calendar is moved back to the current day.
        getData();
        int curDay = mDataBinding.calendarView.getCurDay();
        int curMonth = mDataBinding.calendarView.getCurMonth();
        int curYear = mDataBinding.calendarView.getCurYear();
        mDataBinding.calendarView.scrollToCalendar(curYear, curMonth, curDay);
    }

    @Override
    public void onSelect(int year, int month) {
        // A choice in the year dialog jumps to day 1 of the chosen month.
        mDataBinding.calendarView.scrollToCalendar(year, month, 1);
    }
}
