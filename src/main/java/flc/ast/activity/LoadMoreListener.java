package flc.ast.activity;

import androidx.annotation.NonNull;

import t0.f_2;

import v0.e_2;

/**
 * Load-more handler for TopicListActivity; it fetches the next page in whichever mode the screen
 * was opened in.
 */
public class LoadMoreListener implements e_2 {
    private final TopicListActivity activity;

    public LoadMoreListener(TopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull f_2 refreshLayout) {
        // Incremented first, so the first load-more asks for page 2.
        activity.mPage++;
        if (activity.mStkTagResBean != null) {
            activity.getTopic();
        } else {
            activity.search();
        }
    }
}
