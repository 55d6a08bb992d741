/*
 * Shows a topic the user wrote: the title, text and picture paths come from a TopicEntity carried
 * as the extra of a StkResBean passed through a static field. The author line comes from a user
 * record stored as JSON in shared preferences. initView sets the author and creates both adapters,
 * which initData then fills, so initData depends on initView having run.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.JsonUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.TopicPictureAdapter;
import flc.ast.adapter.TopicTextAdapter;
import flc.ast.bean.TopicEntity;
import flc.ast.databinding.ActivityTopicDetailsBinding;

import jyfxx.sxbh.mksc.R;

import diary.model.StringRecord;

import stark.common.basic.utils.SPUtil;
import stark.common.bean.StkResBean;

public class MyTopicDetailsActivity extends BaseAc<ActivityTopicDetailsBinding> {

    private static StkResBean mStkResBean;
    private TopicPictureAdapter mTopicPictureAdapter;
    private TopicTextAdapter mTopicTextAdapter;
    /**
     * Set only when a saved user record exists.
     */
    private StringRecord mUserBean;

    /**
     * The bean is passed in a static field, not in the intent, so it must be set before the
     * activity starts. initData expects its extra to be a TopicEntity. A page the system
     * recreates after killing the process finds it null and closes.
     */
    public static void goTo(Context context, StkResBean resBean) {
        Intent intent = new Intent(context, MyTopicDetailsActivity.class);
        mStkResBean = resBean;
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void initView() {
        mDataBinding.ivAvatar.setImageResource(R.drawable.tx);
        String text = SPUtil.getString(mContext, "user_key", "");
        // With no saved record, the default name string is shown. Otherwise the JSON is parsed
        // into a StringRecord and its text2 field gives the name.
        if (TextUtils.isEmpty(text)) {
            mDataBinding.tvAuthor.setText(R.string.maruko);
        } else {
            mUserBean = JsonUtil.fromJson(text, StringRecord.class);
            mDataBinding.tvAuthor.setText(mUserBean.text2);
        }

        RecyclerView rvPicture = mDataBinding.rvPicture;
        // Pictures scroll sideways in a single row.
        rvPicture.setAdapter(mTopicPictureAdapter = new TopicPictureAdapter());
        rvPicture.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        RecyclerView rvDesc = mDataBinding.rvDesc;
        rvDesc.setAdapter(mTopicTextAdapter = new TopicTextAdapter());
        rvDesc.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        if (mStkResBean == null) {
            finish();
            return;
        }
        TopicEntity entity = (TopicEntity) mStkResBean.getExtra();
        // addData appends the details to whatever the text adapter already holds, while setList
        // replaces the picture list outright.
        mTopicTextAdapter.addData(entity.details);
        mTopicPictureAdapter.setList(entity.picture);
        mDataBinding.tvType.setText(entity.title);
    }
}
