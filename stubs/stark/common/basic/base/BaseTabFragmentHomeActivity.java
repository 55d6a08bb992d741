// Stand-in for the maker's tab-home activity base (not served on Maven Central): written from its callers
// in this app, only what they use.
package stark.common.basic.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FragmentUtils;

import java.util.List;

import adapters.MultiItemClickListener;

/**
 * A home screen of tabs, one fragment per tab. The first is added at start; each other is added the
 * first time its tab is clicked, so its view is laid out when its first post runs. After that a tab
 * click shows its fragment and hides the current one, so both get onHiddenChanged.
 */
public abstract class BaseTabFragmentHomeActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    protected DB mDataBinding;
    private FragmentViewBinder mCurrentBinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        List<FragmentViewBinder> binders = getFragmentViewBinders();
        for (FragmentViewBinder binder : binders) {
            binder.tabView.setOnClickListener(new MultiItemClickListener(this, binder));
        }
        mCurrentBinder = binders.get(0);
        FragmentUtils.add(getSupportFragmentManager(), mCurrentBinder.fragment, getFragmentContainerId());
        mCurrentBinder.tabView.setSelected(true);
    }

    /** Shows the tab's fragment in place of the current one and marks its tab view selected. */
    public void onTabClick(FragmentViewBinder binder) {
        if (!binder.fragment.isAdded()) {
            FragmentUtils.add(getSupportFragmentManager(), binder.fragment, getFragmentContainerId());
        }
        FragmentUtils.showHide(binder.fragment, mCurrentBinder.fragment);
        mCurrentBinder.tabView.setSelected(false);
        binder.tabView.setSelected(true);
        mCurrentBinder = binder;
    }

    /** The layout id of the screen. */
    protected abstract int onCreate();

    /** The id of the view the fragments are placed in. */
    protected abstract int getFragmentContainerId();

    /** The tabs in order; the first is shown at start. */
    protected abstract List<FragmentViewBinder> getFragmentViewBinders();

    /** Ties a fragment to the tab view that shows it. */
    public static class FragmentViewBinder {
        public final Fragment fragment;
        public final View tabView;

        public FragmentViewBinder(Fragment fragment, View tabView) {
            this.fragment = fragment;
            this.tabView = tabView;
        }
    }
}
