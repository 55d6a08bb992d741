/*
 * Lets the user pick the alignment of the diary text from a row of image options in llParagraph,
 * each tagged with a gravity value. A click clears all highlights, applies the tag's gravity to
 * the activity's details view, stores it in mDiaryEntity.textGravity and highlights the matching
 * option, while initData highlights the stored choice when the panel opens.
 */
package flc.ast.fragment.diary;

import android.view.View;
import android.widget.ImageView;

import flc.ast.BaseDiaryFragment;
import flc.ast.databinding.FragmentDiaryParagraphBinding;

import jyfxx.sxbh.mksc.R;

public class ParagraphFragment extends BaseDiaryFragment<FragmentDiaryParagraphBinding> {

    /**
     * Removes the highlight from each ImageView child, and skips other children so their
     * backgrounds stay as they are.
     */
    private void clearSelection() {
        int childCount = mDataBinding.llParagraph.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mDataBinding.llParagraph.getChildAt(i);
            if (!(child instanceof ImageView)) {
                continue;
            }
            child.setBackgroundResource(0);
        }
    }

    @Override
    public void initData() {
        // Posted to the root so the lookup runs after the current main-thread work;
        // findViewWithTag matches with equals, so an option's tag must be an Integer equal to the
        // stored gravity.
        mDataBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                View childView = mDataBinding.llParagraph.findViewWithTag(mDiaryEntity.textGravity);
                if (childView != null) {
                    childView.setBackgroundResource(R.drawable.abjxz);
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.setClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        // Each option's tag holds the gravity it applies
        int gravity = (int) view.getTag();
        clearSelection();
        mWriteDiaryActivity.mDetailsView.setGravity(gravity);
        mDiaryEntity.textGravity = gravity;
        View childView = mDataBinding.llParagraph.findViewWithTag(gravity);
        if (childView != null) {
            childView.setBackgroundResource(R.drawable.abjxz);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_diary_paragraph;
    }
}
