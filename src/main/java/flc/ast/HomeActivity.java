package flc.ast;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.DiaryFragment;
import flc.ast.fragment.StatisticsFragment;
import flc.ast.fragment.TopicFragment;

import java.util.ArrayList;
import java.util.List;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.base.BaseTabFragmentHomeActivity;

/**
 * The home screen: the diary, topic and statistics pages as tabs of the bottom bar, in that order.
 * The diary page shows first.
 */
public class HomeActivity extends BaseTabFragmentHomeActivity<ActivityHomeBinding> {

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.flContainer;
    }

    @Override
    protected List<FragmentViewBinder> getFragmentViewBinders() {
        List<FragmentViewBinder> binders = new ArrayList<>();
        binders.add(new FragmentViewBinder(new DiaryFragment(), mDataBinding.llDiary));
        binders.add(new FragmentViewBinder(new TopicFragment(), mDataBinding.llTopic));
        binders.add(new FragmentViewBinder(new StatisticsFragment(), mDataBinding.llStatistics));
        return binders;
    }
}
