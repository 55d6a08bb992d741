package flc.ast.activity;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Refresh and load-more handler for TopicListActivity; either gesture fetches the next page in
 * whichever mode the screen was opened in.
 */
public class LoadMoreListener implements OnRefreshLoadMoreListener {
    private final TopicListActivity activity;

    public LoadMoreListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onLoadMore(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented first, so the first load-more asks for page 2.
        activity.mPage++;
        if (activity.mStkTagResBean != null) {
            activity.getTopic();
        } else {
            activity.search();
        }
    }
}
