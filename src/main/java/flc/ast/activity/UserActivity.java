/*
 * Profile screen that lists topics saved in the local database and shows a user profile stored as
 * JSON in shared preferences. On every onResume, after a 350 ms delay, it recounts and reloads the
 * topics from TopicDao. It then fills the nickname, introduction, background image and a star-sign
 * label from the stored record. Profile editing happens in EditDataActivity; coming back from it
 * passes through onResume again, so the saved changes appear.
 */
package flc.ast.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import util.DateUtil;
import util.JsonUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.TopicAdapter;
import flc.ast.bean.TopicEntity;
import flc.ast.databinding.ActivityUserBinding;

import seat.SeatNames;

import calendar.MonthDay;

import app.data.dao.AppDatabaseHolder;
import app.data.dao.TopicDao;

import java.util.Calendar;
import java.util.List;

import jyfxx.sxbh.mksc.R;

import diary.model.StringRecord;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

public class UserActivity extends BaseAc<ActivityUserBinding> {

    private TopicAdapter mTopicAdapter;
    private StringRecord mUserBean;

    @Override
    public int onCreate() {
        return R.layout.activity_user;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        mDataBinding.tvEditData.setOnClickListener(this);
        // Placeholder count of 0 until the delayed task in onResume reads the real number.
        mDataBinding.tvPublish.setText(getString(R.string.publish, 0));

        mTopicAdapter = new TopicAdapter(mContext, true);
        mDataBinding.rvMyRelease.setAdapter(mTopicAdapter);
        mDataBinding.rvMyRelease.setLayoutManager(new LinearLayoutManager(mContext));
        mTopicAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        if (v.getId() == R.id.tvEditData) {
            startActivity(EditDataActivity.class);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The detail screen is chosen by view type: type 1 opens TopicDetailsActivity and any
        // other type opens MyTopicDetailsActivity; the item itself always comes from mTopicAdapter
        // by position.
        int itemViewType = adapter.getItemViewType(position);
        StkResBean item = mTopicAdapter.getItem(position);

        if (itemViewType == 1){
            TopicDetailsActivity.goTo(mContext, item);
        } else {
            MyTopicDetailsActivity.goTo(mContext, item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Left before the delay ran out: nothing to show, and Glide refuses a destroyed activity.
                if (isDestroyed()) {
                    return;
                }

                TopicDao dao = AppDatabaseHolder.getInstance().getTopicDao();

                int count = dao.count();
                mDataBinding.tvPublish.setText(getString(R.string.publish, count));

                // Clearing first keeps repeated resumes from appending the same topics again.
                mTopicAdapter.setList(null);
                List<TopicEntity> topicEntities = dao.getAll();
                for (TopicEntity topicEntity : topicEntities) {
                    // Each stored TopicEntity is wrapped as the extra of an empty StkResBean so
                    // the shared adapter and detail screens can take it; TopicListActivity uses
                    // that same extra to recognise local topics.
                    StkResBean stkResBean = new StkResBean();
                    stkResBean.setExtra(topicEntity);
                    mTopicAdapter.addData(stkResBean);
                }

                String userJson = SPUtil.getString(mContext, "user_key", "");
                // With no saved profile, the topic list is still refreshed, but the profile views
                // keep whatever they currently show.
                if (TextUtils.isEmpty(userJson)){
                    return;
                }
                // In the stored record, text1 is the background image source, text2 the nickname,
                // text3 the introduction and text5 a yyyy-MM-dd birth date.
                mUserBean = JsonUtil.fromJson(userJson, StringRecord.class);
                if (!TextUtils.isEmpty(mUserBean.text2)){
                    mDataBinding.tvNickname.setText(mUserBean.text2);
                }
                if (!TextUtils.isEmpty(mUserBean.text3)){
                    mDataBinding.tvIntroduction.setText(mUserBean.text3);
                }
                Glide.with(mContext).load(mUserBean.text1).into(mDataBinding.ivBackground);

                Calendar calendar = Calendar.getInstance();
                // Without a birth date, the constellation label is left as it was.
                if (TextUtils.isEmpty(mUserBean.text5)){
                    return;
                }
                long millis = DateUtil.parseToMillis(mUserBean.text5,"yyyy-MM-dd");
                calendar.setTimeInMillis(millis);
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so March yields 2 and becomes 3 here.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                MonthDay monthDay = new MonthDay(year, month, day);
                // month * 100 + day, compared against the zodiac date ranges
                int monthDayNumber = monthDay.date.month * 100 + monthDay.day;
                int index;
                // The ranges are tried in order; for example, 2000-03-25 gives 325 and index 0,
                // and a date of 08-30 gives 830 and index 5.
                if (monthDayNumber >= 321 && monthDayNumber <= 419) {
                    index = 0;
                } else if (monthDayNumber >= 420 && monthDayNumber <= 520) {
                    index = 1;
                } else if (monthDayNumber >= 521 && monthDayNumber <= 621) {
                    index = 2;
                } else if (monthDayNumber >= 622 && monthDayNumber <= 722) {
                    index = 3;
                } else if (monthDayNumber >= 723 && monthDayNumber <= 822) {
                    index = 4;
                } else if (monthDayNumber >= 823 && monthDayNumber <= 922) {
                    index = 5;
                } else if (monthDayNumber >= 923 && monthDayNumber <= 1023) {
                    index = 6;
                } else if (monthDayNumber >= 1024 && monthDayNumber <= 1122) {
                    index = 7;
                } else if (monthDayNumber >= 1123 && monthDayNumber <= 1221) {
                    index = 8;
                } else if (monthDayNumber >= 1222 || monthDayNumber <= 119) {
                    index = 9;
                } else if (monthDayNumber <= 218) {
                    index = 10;
                } else {
                    index = 11;
                }
                String[] constellationList = SeatNames.names;
                // The modulo keeps the index inside SeatNames.names even if that array holds fewer
                // than 12 entries.
                String constellation = constellationList[index % constellationList.length];
                constellation = getString(R.string.seat,constellation);
                mDataBinding.tvConstellation.setText(constellation);
            }
        },350);
    }
}
