/*
 * Shows a monthly mood calendar, per-mood counts for the displayed month and a list of remote
 * resources. initData marks each diary day on the calendar with its mood, counts moods for the
 * current month and fetches the resource list, using the adapters that initView creates. A
 * calendar month change, whether from swiping or from a year-dialog selection scrolled into view
 * by onSelect, recounts moods and retitles tvTime. Tapping tvTime shows the year dialog, and
 * tapping a resource opens its URL in a web view.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.CalendarView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import app.data.dao.AppDatabaseHolder;

import diary.model.DiaryEntity;
import diary.model.IntPair;

import util.CalendarTimeUtil;

import flc.ast.adapter.StatisticsAdapter;
import flc.ast.adapter.StkResBeanAdapter;
import flc.ast.databinding.FragmentStatisticsBinding;
import flc.ast.dialog.YearDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jyfxx.sxbh.mksc.R;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.TimeUtil;
import stark.common.bean.StkResBean;

public class StatisticsFragment extends
        BaseNoModelFragment<FragmentStatisticsBinding>
        implements YearDialog.YearSelectListener, CalendarView.OnMonthChangeListener
{

    private YearDialog mYearDialog;
    private StatisticsAdapter mStatisticsAdapter;
    /**
     * Holds the remote resources from getData; a tapped item is opened by onItemClickCallback.
     */
    private StkResBeanAdapter mEmotionAdapter;

    // Counts the diary entries of each mood within the month containing the given time
    private void getMoodFrequency(long time)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        long endTime = calendar.getTimeInMillis();

        // A mood index is its position in this array, and the database is queried once per index.
        String[] moodStrings = getResources().getStringArray(R.array.mood);
        List<IntPair> moodFrequency = new ArrayList<>();
        int maxFrequency = 0;
        for (int i = 0; i < moodStrings.length; i++)
        {
            int count = AppDatabaseHolder.getInstance().getDiaryDao().countDiariesByMoodInRange(i, startTime, endTime);
            // Moods with no entries are left out, so counts of [0, 3, 1] give pairs (1,3) and
            // (2,1) with a maximum of 3; a month with no diaries gives an empty list and a maximum
            // of 0.
            if (count != 0)
            {
                if (count > maxFrequency)
                {
                    maxFrequency = count;
                }
                moodFrequency.add(new IntPair(i, count));
            }
        }
        mStatisticsAdapter.setList(moodFrequency);
        mStatisticsAdapter.maxCount = maxFrequency;
    }

    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int mood)
    {
        com.haibin.calendarview.Calendar calendarEntity = new com.haibin.calendarview.Calendar();
        calendarEntity.setYear(year);
        calendarEntity.setMonth(month);
        calendarEntity.setDay(day);
        // The scheme carries the mood index as text, and month is expected 1-based.
        calendarEntity.setScheme(String.valueOf(mood));
        return calendarEntity;
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        // On becoming visible again the counts and marks are rebuilt, so diaries changed while
        // hidden show up. Day 1 is enough because getMoodFrequency widens any time to its whole
        // month.
        if (!hidden)
        {
            com.haibin.calendarview.Calendar calendarEntity = mDataBinding.calendarView
                    .getSelectedCalendar();
            getMoodFrequency(CalendarTimeUtil.getTimeInMillis(calendarEntity.getYear(), calendarEntity.getMonth(), 1));
            getScheme();
        }
    }

    private void getData()
    {
        // Requests the first page of ten resources; the list, null on failure, goes straight to
        // setList.
        StkResApi.getTagResourceList(this,
                "http://resource-api.example/api/tag/getTagResourceList/8QqkMJoYRYN",
                StkResApi.createParamMap(1, 10),
                new ResultCallback<List<StkResBean>>()
                {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> list)
                    {
                        mEmotionAdapter.setList(list);
                    }
                });
    }

    // Marks every day that has a diary entry with its mood on the calendar
    private void getScheme()
    {
        Calendar calendar = Calendar.getInstance();
        List<DiaryEntity> diaryList = AppDatabaseHolder.getInstance().getDiaryDao().getAllDiaries();
        // Entries are keyed by the calendar entity's string form, so a later diary whose entity
        // yields the same key replaces the earlier one in the map.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (DiaryEntity diary : diaryList)
        {
            calendar.setTimeInMillis(diary.creationTime);
            // java.util.Calendar months start at 0, hence the +1.
            com.haibin.calendarview.Calendar calendarEntity = getSchemeCalendar(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), diary.mood);
            map.put(calendarEntity.toString(), calendarEntity);
        }
        mDataBinding.calendarView.setSchemeDate(map);
    }

    @Override
    public int getPageType()
    {
        return 3;
    }

    @Override
    public void initData()
    {
        getScheme();
        getMoodFrequency(System.currentTimeMillis());
        getData();
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        // The fragment itself is the listener, so the click arrives in onClickCallback.
        mDataBinding.tvTime.setOnClickListener(this);
        String yearMonth = TimeUtil.getCnYm(System.currentTimeMillis());
        mDataBinding.tvTime.setText(yearMonth);
        mStatisticsAdapter = new StatisticsAdapter();
        mDataBinding.rvRecord.setAdapter(mStatisticsAdapter);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.calendarView.setOnMonthChangeListener(this);

        mEmotionAdapter = new StkResBeanAdapter(1, R.layout.item_emotion);
        mDataBinding.rvStatistics.setAdapter(mEmotionAdapter);
        mDataBinding.rvStatistics.setLayoutManager(new LinearLayoutManager(mContext));
        mEmotionAdapter.setOnItemClickListener(this);

        // The dialog width depends on the laid-out anchor view, so build it after layout
        mDataBinding.getRoot().post(new Runnable()
        {
            @Override
            public void run()
            {
                mYearDialog = (YearDialog) new XPopup.Builder(mContext)
                        .popupPosition(PopupPosition.Bottom)
                        .atView(mDataBinding.dialog)
                        .hasShadowBg(false)
                        .isLightStatusBar(true)
                        .popupAnimation(PopupAnimation.ScrollAlphaFromTop)
                        .popupWidth(mDataBinding.dialog.getWidth())
                        .asCustom(new YearDialog(mContext, StatisticsFragment.this));
            }
        });
    }

    @Override
    public void onClickCallback(View view)
    {
        int id = view.getId();
        if (id == R.id.tvTime)
        {
            // Depends on mYearDialog having been built by the runnable posted in initView.
            mYearDialog.show();
        }
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_statistics;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        StkResBean emotionBean = mEmotionAdapter.getItem(position);
        // Opens the resource's URL with an empty title.
        BaseWebviewActivity.open(mContext, emotionBean.getUrl(), "");
    }

    @Override
    public void onMonthChange(int year, int month)
    {
        // Counts are reloaded for the newly shown month before the title is set from
        // R.string.yyyymm.
        getMoodFrequency(CalendarTimeUtil.getTimeInMillis(year, month, 1));
        mDataBinding.tvTime.setText(getString(R.string.yyyymm, year, month));
    }

    @Override
    public void onSelect(int year, int month)
    {
        // Called from YearDialog; scrolling to day 1 of the chosen month lets the calendar report
        // any resulting month change to onMonthChange, which refreshes the counts and title.
        mDataBinding.calendarView.scrollToCalendar(year, month, 1);
    }
}
