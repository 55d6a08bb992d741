/*
 * Shows a topic from a remote resource bean: the author's avatar and name, a topic name taken from
 * the bean's second tag, and text and picture lists unpacked from the bean's extra. The bean
 * arrives through the static field that goTo sets. initView closes the page when the bean is
 * missing, and initData then does nothing. The extra is converted to an Extra by writing it to
 * JSON and reading it back.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import util.JsonUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.TopicPictureAdapter;
import flc.ast.adapter.TopicTextAdapter;
import flc.ast.bean.Extra;
import flc.ast.databinding.ActivityTopicDetailsBinding;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;

public class TopicDetailsActivity extends BaseAc<ActivityTopicDetailsBinding> {

    private static StkResBean mStkResBean;
    private TopicPictureAdapter mTopicPictureAdapter;
    private TopicTextAdapter mTopicTextAdapter;

    /**
     * The bean is handed over through a static field, so it must be set before startActivity.
     * Every page opened later reads the latest value. A page the system recreates after killing
     * the process finds it null and closes.
     */
    public static void goTo(Context context, StkResBean resBean) {
        Intent intent = new Intent(context, TopicDetailsActivity.class);
        mStkResBean = resBean;
        context.startActivity(intent);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_topic_details;
    }

    @Override
    public void initView() {
        if (mStkResBean == null) {
            finish();
            return;
        }
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        Glide.with(mContext)
                .load(mStkResBean.getThumbUrl())
                .into(mDataBinding.ivAvatar);
        mDataBinding.tvAuthor.setText(mStkResBean.getActor());
        // The topic name is set only when there are exactly two tags; the second tag has its fixed
        // prefix stripped. With any other count, tvType keeps the text from the layout.
        if (mStkResBean.getTagNameList().size() == 2) {
            String topic = mStkResBean.getTagNameList().get(1).replace("微博话题-", "");
            mDataBinding.tvType.setText(topic);
        }

        RecyclerView rvPicture = mDataBinding.rvPicture;
        rvPicture.setAdapter(mTopicPictureAdapter = new TopicPictureAdapter());
        rvPicture.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        RecyclerView rvDesc = mDataBinding.rvDesc;
        rvDesc.setAdapter(mTopicTextAdapter = new TopicTextAdapter());
        rvDesc.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void initData() {
        // The same null check as initView, so the lists are not filled after that method has
        // already closed the page and skipped creating the adapters.
        if (mStkResBean == null) {
            return;
        }
        // Serializing and parsing again turns an extra of any runtime type, such as a generic map,
        // into an Extra, provided its fields match Extra's by name.
        Extra extra = JsonUtil.fromJson(JsonUtil.toJson(mStkResBean.getExtra()), Extra.class);
        mTopicTextAdapter.setList(extra.getTextList());
        mTopicPictureAdapter.setList(extra.getImageList());
    }
}
