/*
 * Editor for a single diary entry passed in through the "data" extra. Title and body edits are
 * copied into mDiaryEntity as they happen, and the mood comes back from MoodDialog through
 * onIndex. Other tool buttons open a fragment in the flDiary panel, chosen by the button's tag.
 * initData fills the header date, mood, text styling, weather icon and picture list from the
 * entity. onClickEnd stamps the update time, writes the entry through the diary DAO and closes the
 * screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.DateUtil;
import com.blankj.utilcode.util.FragmentUtils;
import util.DiaryDataProvider;

import flc.ast.BaseAc;
import flc.ast.BaseDiaryFragment;
import flc.ast.adapter.PictureAdapter;
import flc.ast.databinding.ActivityWriteDiaryBinding;
import flc.ast.dialog.MoodDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jyfxx.sxbh.mksc.R;

import diary.model.DiaryEntity;

import app.data.dao.AppDatabaseHolder;

import view.ViewUtil;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.TimeUtil;

public class WriteDiaryActivity extends BaseAc<ActivityWriteDiaryBinding> implements MoodDialog.IndexListener {

    private PictureAdapter mPictureAdapter;
    /**
     * Must be non-null: it is read in initView without a check. An id of 0 marks an entry not
     * yet stored.
     */
    public DiaryEntity mDiaryEntity;
    /**
     * Parallel lists from DiaryDataProvider, indexed by the entity's mood or weather value; a mood
     * index must be valid in the icon list, the colour list and the R.array.mood strings alike.
     */
    private List<Integer> mMoodList;
    private List<Integer> mWeatherList;
    private List<Integer> mMoodColorList;
    /**
     * Public so code holding this activity can reach the weather icon and body text view directly.
     */
    public AppCompatImageView mWeatherView;
    public TextView mDetailsView;
    private MoodDialog mMoodDialog;

    @Override
    public int onCreate() {
        mDiaryEntity = (DiaryEntity) getIntent().getSerializableExtra("data");
        return R.layout.activity_write_diary;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mWeatherView = mDataBinding.ivWeather;
        mDetailsView = mDataBinding.etDetails;
        mDataBinding.setClickListener(this);
        mMoodDialog = new MoodDialog(mContext, this);
        // New entries open the mood picker straight away; entries reopened for editing keep their
        // stored mood.
        if (mDiaryEntity.id == 0) mMoodDialog.show();
        mPictureAdapter = new PictureAdapter();
        mDataBinding.rvPicture.setAdapter(mPictureAdapter);
        mDataBinding.rvPicture.setLayoutManager(new LinearLayoutManager(mContext));

        mDataBinding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because the entity is updated on every edit, onClickEnd can save it without
                // reading the views.
                mDiaryEntity.title = s.toString();
            }
        });

        mDataBinding.etDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mDiaryEntity.details = s.toString();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        int id = view.getId();
        if (id == R.id.ivHide) {
            hideAll();
        } else if (id == R.id.ivMood) {
            mMoodDialog.show();
        } else if (id == R.id.ivWeather) {
            // Forwards the tap to weatherLayout, so tapping the weather icon acts as if that
            // layout had been tapped.
            mDataBinding.weatherLayout.performClick();
        } else {
            // Any other clickable view is treated as a tool tab: the hide button and the
            // seizeASeat spacer appear, and the fragment named by the view's tag is shown.
            mDataBinding.ivHide.setVisibility(View.VISIBLE);
            mDataBinding.seizeASeat.setVisibility(View.VISIBLE);
            showFragment(view);
        }
    }

    @Override
    public void onClickEnd() {
        // An id of 0 marks an unsaved entry, which is inserted first; the update then runs for new
        // and existing entries alike.
        mDiaryEntity.upDateTime = System.currentTimeMillis();
        if (mDiaryEntity.id == 0) {
            AppDatabaseHolder.getInstance().getDiaryDao().insertDiary(mDiaryEntity);
        }
        AppDatabaseHolder.getInstance().getDiaryDao().updateDiary(mDiaryEntity);
        finish();
    }

    @Override
    public void initData() {
        mMoodColorList = DiaryDataProvider.getMoodColorList();
        mWeatherList = DiaryDataProvider.getWeatherIcons();
        mMoodList = DiaryDataProvider.getMoodIconList();
        long time = mDiaryEntity.creationTime;
        
        // All header dates come from creationTime except the clock time, which shows upDateTime;
        // the weekday uses the "E" pattern in the Chinese locale, giving a short Chinese weekday
        // name.
        mTitle.setTitleText(TimeUtil.getCnYm(time));
         String day = DateUtil.format(time, "dd");
         String minute = DateUtil.format(mDiaryEntity.upDateTime, "HH:mm");
         SimpleDateFormat dateFormat = new SimpleDateFormat("E", Locale.CHINA);
         Date date = new Date(time);
         String week = dateFormat.format(date);
         mDataBinding.tvDay.setText(day);
         mDataBinding.tvTime.setText(minute);
         mDataBinding.tvWeek.setText(week);
        setMood(mDiaryEntity.mood);
        mDataBinding.etTitle.setText(mDiaryEntity.title);
        mDataBinding.etDetails.setText(mDiaryEntity.details);
        mDataBinding.etDetails.setGravity(mDiaryEntity.textGravity);
        mDataBinding.etDetails.setTextColor(mDiaryEntity.textColor);
        mDataBinding.etDetails.setTextSize(mDiaryEntity.textSize);
        // weather is used directly as an index into the weather icon list, so it must lie within
        // that list.
        mDataBinding.ivWeather.setImageResource(mWeatherList.get(mDiaryEntity.weather));
        setPictureList(mDiaryEntity.picture);
    }

    public void setPictureList(List<String> list) {
        mPictureAdapter.setList(list);
    }
    
    public static void goTo(Context context, DiaryEntity diaryEntity) {
        Intent intent = new Intent(context, WriteDiaryActivity.class);
        intent.putExtra("data", diaryEntity);
        context.startActivity(intent);
    }

    private void setMood(int index) {
        String[] moodStr = getResources().getStringArray(R.array.mood);
        mDataBinding.ivMood.setImageResource(mMoodList.get(index));
        mDataBinding.tvMood.setText(moodStr[index]);
        ColorDrawable drawable = new ColorDrawable(mMoodColorList.get(index));
        mDataBinding.tvMoodUnderline.setImageDrawable(drawable);
    }

    private void showFragment(View view) {
        if (view != null) {
            // Clears the selection across the tapped view's siblings before selecting it, so only
            // one tool tab stays highlighted.
            if (view.getParent() instanceof ViewGroup) {
                ViewUtil.setViewSelected((ViewGroup) view.getParent(), false);
            }

            if (view instanceof ViewGroup) {
                ViewUtil.setViewSelected((ViewGroup) view, true);
            } else {
                view.setSelected(true);
            }
        }

        String tag = (String) view.getTag();
        // The view tag doubles as the fragment tag, so each fragment is created once and reused on
        // later taps; an unknown tag returns only after the tab selection and panel visibility
        // have already changed.
        Fragment showFragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (showFragment == null) {
            showFragment = BaseDiaryFragment.getFragment(tag);
            if (showFragment == null) return;
            FragmentUtils.add(getSupportFragmentManager(), showFragment, R.id.flDiary, tag, false, false);
        }

        // Hides every fragment in the manager, then shows the chosen one, leaving a single visible
        // panel.
        FragmentUtils.hide(getSupportFragmentManager());
        FragmentUtils.showHide(showFragment);
    }

    /**
     * Undoes the tool-tab state set in onClickCallback: it hides the button, the spacer and every
     * fragment, and clears the selection under dividerLayout.
     */
    public void hideAll() {
        mDataBinding.ivHide.setVisibility(View.GONE);
        mDataBinding.seizeASeat.setVisibility(View.GONE);
        FragmentUtils.hide(getSupportFragmentManager());
        ViewUtil.setViewSelected(mDataBinding.dividerLayout, false);
    }

    @Override
    public void onIndex(int index) {
        mDiaryEntity.mood = index;
        setMood(index);
    }
}
