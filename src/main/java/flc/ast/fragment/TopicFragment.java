/*
 * Drives the topic screen: a three-column grid of discussion tags, a feed of topics and a search
 * box. Each onResume clears the feed, adds today's locally stored topics wrapped in StkResBean
 * with the TopicEntity as extra, then appends the first remote page when getTopic's request
 * returns. Taps are routed by adapter type: local topics (TopicEntity extra) open
 * MyTopicDetailsActivity, others open TopicDetailsActivity, and a tag opens TopicListActivity. A
 * search query is first checked to return at least one article before TopicListActivity is opened
 * with the text.
 */
package flc.ast.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.data.dao.AppDatabaseHolder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.activity.MyTopicDetailsActivity;
import flc.ast.activity.PublishActivity;
import flc.ast.activity.TopicDetailsActivity;
import flc.ast.activity.TopicListActivity;
import flc.ast.activity.UserActivity;
import flc.ast.adapter.DiscussionListAdapter;
import flc.ast.adapter.TopicAdapter;
import flc.ast.adapter.TopicPictureAdapter;
import flc.ast.adapter.TopicTextAdapter;
import flc.ast.bean.TopicEntity;
import flc.ast.databinding.FragmentTopicBinding;

import java.util.Calendar;
import java.util.List;

import jyfxx.sxbh.mksc.R;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;
import stark.common.bean.StkTagResBean;

public class TopicFragment extends BaseNoModelFragment<FragmentTopicBinding>
{
    private DiscussionListAdapter mDiscussionAdapter;
    private TopicAdapter mTopicAdapter;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position)
    {
        // Several adapter types may report here, so each is checked in turn and the matching
        // branch picks the destination.
        if (adapter instanceof TopicAdapter)
        {
            int itemViewType = adapter.getItemViewType(position);
            StkResBean topicBean = mTopicAdapter.getItem(position);
            // View type 1 goes to TopicDetailsActivity; any other type goes to
            // MyTopicDetailsActivity.
            if (itemViewType == 1)
            {
                TopicDetailsActivity.goTo(mActivity, topicBean);
            }
            else
            {
                MyTopicDetailsActivity.goTo(mActivity, topicBean);
            }
        }
        if (adapter instanceof TopicPictureAdapter){
            // The nested picture and text adapters carry the topic bean of their row, so position
            // is not used for them; a TopicEntity extra marks a locally stored topic.
            StkResBean topicBean = ((TopicPictureAdapter) adapter).topicBean;
            if (topicBean.getExtra() instanceof TopicEntity) {
                MyTopicDetailsActivity.goTo(mActivity, topicBean);
            }
            else {
                TopicDetailsActivity.goTo(mActivity,topicBean);
            }
        }
        if (adapter instanceof TopicTextAdapter) {
            StkResBean topicBean = ((TopicTextAdapter) adapter).topicBean;
            if (topicBean.getExtra() instanceof TopicEntity) {
                MyTopicDetailsActivity.goTo(mActivity, topicBean);
            }
            else {
                TopicDetailsActivity.goTo(mActivity,topicBean);
            }
        }
        if (adapter instanceof DiscussionListAdapter)
        {
            StkTagResBean item = mDiscussionAdapter.getItem(position);
            TopicListActivity.goTo(mActivity,item);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Clearing first keeps repeated resumes from stacking duplicate local and remote items.
        mTopicAdapter.setList(null);
        Calendar startCalendar = Calendar.getInstance();
        // The range is today in local time, from 00:00:00.000 through 23:59:59.999, so only topics
        // created today are loaded.
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        long startTime = startCalendar.getTimeInMillis();

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 999);
        long endTime = endCalendar.getTimeInMillis();
        // Today's own topics come first, followed by the online ones
        List<TopicEntity> topicEntityList = AppDatabaseHolder.getInstance().getTopicDao().getTopicsBetween(startTime, endTime);
        for (TopicEntity topicEntity : topicEntityList)
        {
            StkResBean stkResBean = new StkResBean();
            stkResBean.setExtra(topicEntity);
            mTopicAdapter.addData(stkResBean);
        }
        getTopic();
    }
    private void getDiscussionList()
    {
        StkResApi.getChildTagList(this,
                "http://resource-api.example/api/tag/getChildTagList/PqGbdKAuign",
                StkResApi.createParamMap(1, 10),
                new ResultCallback<List<StkTagResBean>>()
                {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkTagResBean> tagResBeanList)
                    {
                        // On failure or a null list the tags already shown are kept.
                        if (!success || tagResBeanList == null)
                        {
                            return;
                        }
                        mDiscussionAdapter.setList(tagResBeanList);
                    }
                });
    }
    private void getTopic()
    {
        StkResApi.getTagResourceList(this,
                "http://resource-api.example/api/tag/getTagResourceList/BO2oQNksX1a",
                StkResApi.createParamMap(1, 10),
                new ResultCallback<List<StkResBean>>()
                {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> list)
                    {
                        // addData appends, so remote topics land after the local ones added in
                        // onResume; a null result adds nothing.
                        if (list != null)
                        {
                            mTopicAdapter.addData(list);
                        }
                    }
                });
    }
    private void search(){
        String searchText = mDataBinding.etSearch.getText().toString().trim();
        // The text is trimmed, so a query of only spaces counts as empty and shows a toast.
        if(TextUtils.isEmpty(searchText)){
            ToastUtils.showShort(R.string.please_enter_search_content);
            return;
        }
        StkResApi.getTagResourceSetsList(this,
                "http://resource-api.example/api/tag/getTagResourceSetsList/ZzmES5LVJPU",
                searchText,
                StkResApi.createParamMap(1, 10),
                new ResultCallback<StkResSetBean>()
                {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable StkResSetBean data)
                    {
                        // The result is only used to check that at least one article matches; just
                        // the text is passed on to TopicListActivity.
                        if (!success || data == null || data.articleList.size() == 0)
                        {
                            ToastUtils.showShort(R.string.no_data);
                            return;
                        }
                        TopicListActivity.goTo(mContext,searchText);
                    }
                });
    }
    @Override
    public int getPageType()
    {
        return 2;
    }

    @Override
    public void initData()
    {
        getDiscussionList();
    }

    @Override
    public void initView()
    {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mDataBinding.ivAdd.setOnClickListener(this);
        mDataBinding.ivMy.setOnClickListener(this);
        mDiscussionAdapter = new DiscussionListAdapter();
        mDataBinding.rvDiscussion.setAdapter(mDiscussionAdapter);
        mDataBinding.rvDiscussion.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDiscussionAdapter.setOnItemClickListener(this);

        mTopicAdapter = new TopicAdapter(mContext);
        mDataBinding.rvTopic.setAdapter(mTopicAdapter);
        mDataBinding.rvTopic.setLayoutManager(new LinearLayoutManager(mContext));
        // Taps inside a row's rvTopicPicture are reported as child clicks rather than item clicks.
        mTopicAdapter.addChildClickViewIds(R.id.rvTopicPicture);
        mTopicAdapter.setOnItemChildClickListener(this);
        mTopicAdapter.setOnItemClickListener(this);

        mDataBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the keyboard's search action runs a search and consumes the event; other
                // actions return false for default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClickCallback(View view)
    {
        super.onClickCallback(view);
        // Ids other than the two buttons leave cls null, so no activity is started.
        Class<?> cls = null;
        int id = view.getId();
        if (id == R.id.ivAdd) // 加号
        {
            cls = PublishActivity.class;
        }
        else if (id == R.id.ivMy) // 我的
        {
            cls = UserActivity.class;
        }

        if (cls != null)
        {
            startActivity(cls);
        }
    }

    @Override
    public int onCreate()
    {
        return R.layout.fragment_topic;
    }
}
