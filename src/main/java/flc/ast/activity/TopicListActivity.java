/*
 * Shows a paged list of topic resources from the resource API in one of two modes, chosen by which
 * extra started the screen. When a StkTagResBean arrives as "data", it lists that tag's resources;
 * otherwise it runs a keyword search over resource sets using the "url" string. initData loads
 * page one. LoadMoreListener then increments mPage and calls the same fetch method for each later
 * page, so every response is appended to the single TopicAdapter. Tapping a row opens a detail
 * screen, and the locally stored variant is used when the item carries a TopicEntity.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import flc.ast.BaseAc;
import flc.ast.adapter.TopicAdapter;
import flc.ast.adapter.TopicPictureAdapter;
import flc.ast.adapter.TopicTextAdapter;
import flc.ast.bean.TopicEntity;
import flc.ast.databinding.ActivityTopicListBinding;

import java.util.List;

import jyfxx.sxbh.mksc.R;

import callback.ResultCallback;

import stark.common.api.StkResApi;
import stark.common.basic.event.EventStatProxy;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResSetBean;
import stark.common.bean.StkTagResBean;

public class TopicListActivity extends BaseAc<ActivityTopicListBinding> {

    private String mKey;
    /**
     * Package-private, like mStkTagResBean, so LoadMoreListener can increment it before each
     * fetch; it starts at 1, so the first gesture requests page 2.
     */
    int mPage = 1;
    private TopicAdapter mTopicAdapter;
    /**
     * Null means search mode; initData and LoadMoreListener both check it to decide which fetch
     * runs.
     */
    StkTagResBean mStkTagResBean;

    @Override
    public int onCreate() {
        mKey = getIntent().getStringExtra("url");
        mStkTagResBean = (StkTagResBean) getIntent().getSerializableExtra("data");
        return R.layout.activity_topic_list;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        mTopicAdapter = new TopicAdapter();
        mDataBinding.rvTopicList.setAdapter(mTopicAdapter);
        mDataBinding.rvTopicList.setLayoutManager(new LinearLayoutManager(mContext));
        mTopicAdapter.setOnItemClickListener(this);

        // The search title is the default, and tag mode overwrites it; for example, a tag named
        // Travel shows "#Travel".
        mTitle.setTitleText(R.string.search);
        if (mStkTagResBean != null) {
            mTitle.setTitleText("#" + mStkTagResBean.getName());
        }
        // attach the paging listener and enable loading more
        SmartRefreshLayout refreshLayout = mDataBinding.refresh;
        // One listener serves refresh and load-more; setting it also enables loading more, unless it
        // was turned off by hand.
        refreshLayout.setOnRefreshLoadMoreListener(new LoadMoreListener(this));

    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof TopicAdapter) {
            TopicDetailsActivity.goTo(TopicListActivity.this, mTopicAdapter.getItem(position));
        }
        // Rows from these two adapters carry their bean in a topicBean field instead of being
        // looked up by position; a TopicEntity extra marks a topic stored on the device, which
        // opens MyTopicDetailsActivity.
        if (adapter instanceof TopicPictureAdapter) {
            StkResBean resBean = ((TopicPictureAdapter) adapter).topicBean;
            if (resBean.getExtra() instanceof TopicEntity) {
                MyTopicDetailsActivity.goTo(mContext, resBean);
            } else {
                TopicDetailsActivity.goTo(mContext, resBean);
            }
        }
        if (adapter instanceof TopicTextAdapter) {
            StkResBean resBean = ((TopicTextAdapter) adapter).topicBean;
            if (resBean.getExtra() instanceof TopicEntity) {
                MyTopicDetailsActivity.goTo(mContext, resBean);
            } else {
                TopicDetailsActivity.goTo(mContext, resBean);
            }
        }
    }

    @Override
    public void initData() {
        if (mStkTagResBean != null) {
            getTopic();
        } else {
            search();
        }
    }

    final void getTopic() {
        // Requests page mPage with 10 items per page for the tag's hashid; successful lists are
        // appended and never replace earlier pages, so a pull-to-refresh also adds rows rather
        // than reloading.
        StkResApi.getTagResourceList(this,
                "http://res.example/api/tag/getTagResourceList/" + mStkTagResBean.getHashid(),
                StkResApi.createParamMap(mPage, 10), new ResultCallback<List<StkResBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable List<StkResBean> list) {
                        if (success && list != null) {
                            mTopicAdapter.addData(list);
                        }
                        // Runs once per response so the layout stops its refreshing or loading state
                        // after every page.
                        mDataBinding.refresh.closeHeaderOrFooter();
                    }
                });
    }

    final void search() {
        // Uses the same paging as getTopic, but sends mKey as the search term and appends the
        // articleList of the returned set; here the header or footer is closed before the data is
        // added.
        StkResApi.getTagResourceSetsList(this,
                "http://res.example/api/tag/getTagResourceSetsList/ZzmES5LVJPU",
                mKey,
                StkResApi.createParamMap(mPage, 10),
                new ResultCallback<StkResSetBean>() {
                    @Override
                    public void onResult(boolean success, String msg, @Nullable StkResSetBean resSetList) {
                        mDataBinding.refresh.closeHeaderOrFooter();
                        if (success && resSetList != null) {
                            mTopicAdapter.addData(resSetList.articleList);
                        }
                    }
                });
    }


    /**
     * Starts search mode; the key goes into the "url" extra that onCreate reads into mKey.
     */
    public static void goTo(Context context, String key) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("url", key);
        context.startActivity(intent);
    }

    /**
     * Starts tag mode through the "data" extra, which onCreate reads back with
     * getSerializableExtra.
     */
    public static void goTo(Context context, StkTagResBean data) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
