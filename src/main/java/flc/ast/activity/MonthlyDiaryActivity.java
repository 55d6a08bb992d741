/*
 * Shows the diary entries of one journal that fall inside one calendar month, the month coming
 * from a "yyyy年MM月" title passed in the intent. goTo packs the title and journal id as extras, and
 * onCreate reads them back before returning the layout. initView builds the list, and initData
 * turns the title into a millisecond range and loads the entries. onResume queries again with the
 * same saved range, so entries changed elsewhere show up on return. Tapping a row opens it for
 * writing, and its delete icon removes it from both the database and the list.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import diary.model.DiaryEntity;

import util.DateUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.MonthlyDiaryAdapter;
import flc.ast.databinding.ActivityMonthlyDiaryBinding;

import app.data.dao.AppDatabaseHolder;

import java.util.Calendar;
import java.util.List;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.event.EventStatProxy;

public class MonthlyDiaryActivity extends BaseAc<ActivityMonthlyDiaryBinding> {

    private String mMonthTitle;
    private MonthlyDiaryAdapter mMonthlyDiaryAdapter;
    /**
     * Holds -1 when no "type" extra was passed; initData then loads nothing.
     */
    private int mJournalId;
    /**
     * Inclusive bounds in epoch milliseconds, written only by initData and shared with onResume;
     * they keep Java's default of 0 until then.
     */
    private long mStartOfMonth;
    private long mEndOfMonth;

    public static void goTo(Context context, int itemId, String title) {
        Intent intent = new Intent(context, MonthlyDiaryActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", itemId);
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        mJournalId = getIntent().getIntExtra("type", -1);
        mMonthTitle = getIntent().getStringExtra("title");
        return R.layout.activity_monthly_diary;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mTitle.setTitleText(mMonthTitle);
        mMonthlyDiaryAdapter = new MonthlyDiaryAdapter();
        mDataBinding.rvSameMonth.setAdapter(mMonthlyDiaryAdapter);
        mDataBinding.rvSameMonth.setLayoutManager(new LinearLayoutManager(mContext));
        // onItemClickCallback tells the two kinds of tap apart by view id, which works because
        // ivDelete is the only child view registered here.
        mMonthlyDiaryAdapter.addChildClickViewIds(R.id.ivDelete);
        mMonthlyDiaryAdapter.setOnItemChildClickListener(this);
        mMonthlyDiaryAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        DiaryEntity item = mMonthlyDiaryAdapter.getItem(position);
        // Deletes from the database first and then drops the same object from the adapter, so the
        // list and storage stay in step.
        if (view.getId() == R.id.ivDelete) {
            AppDatabaseHolder.getInstance().getDiaryDao().deleteDiary(item);
            mMonthlyDiaryAdapter.remove(item);
        } else {
            WriteDiaryActivity.goTo(mContext, item);
        }
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(mMonthTitle)) {
            return;
        }
        if (mJournalId == -1) {
            return;
        }
        // The title must match this pattern exactly; only its year and month are used, because
        // every finer field is reset below.
        long date = DateUtil.parse(mMonthTitle, "yyyy年MM月");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        // Moves to the first day at 00:00:00.000 local time, whatever day or time the parse
        // produced.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mStartOfMonth = calendar.getTimeInMillis();
        // One month later minus one millisecond is the last millisecond of the month's last day,
        // so months of 28, 29, 30 or 31 days are all covered and the next month is excluded.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        mEndOfMonth = calendar.getTimeInMillis();
        List<DiaryEntity> query = AppDatabaseHolder.getInstance().getDiaryDao().getDiariesInRange(mJournalId, mStartOfMonth, mEndOfMonth);
        mMonthlyDiaryAdapter.setList(query);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries with the range saved by initData; if initData returned early, the range is
        // still 0 to 0 and the journal id may be -1.
        List<DiaryEntity> query = AppDatabaseHolder.getInstance().getDiaryDao().getDiariesInRange(mJournalId, mStartOfMonth, mEndOfMonth);
        mMonthlyDiaryAdapter.setList(query);
    }
}
