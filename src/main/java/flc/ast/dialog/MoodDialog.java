/*
 * Mood picker that shows the moods from DiaryDataProvider in a four-column grid. Tapping a cell
 * reports its position to the listener and closes the dialog.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import util.DiaryDataProvider;

import flc.ast.adapter.MoodAdapter;
import flc.ast.databinding.DialogMoodBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseSmartDialog;

/**
 * 心情
 */
public class MoodDialog extends BaseSmartDialog<DialogMoodBinding> implements OnItemClickListener {

    private final IndexListener mListening;
    private MoodAdapter mMoodAdapter;

    public MoodDialog(@NonNull Context context, IndexListener listener) {
        super(context);
        mListening = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mood;
    }

    @Override
    public boolean cancelable() {
        // The dialog closes itself only after a mood is chosen while a listener is present.
        return false;
    }

    @Override
    public void initView(View root) {
        mMoodAdapter = new MoodAdapter();
        mDataBinding.rvMood.setAdapter(mMoodAdapter);

        mDataBinding.rvMood.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mDataBinding.rvMood.addItemDecoration(new GridSpacingItemDecoration(4, 27, 14));


        mMoodAdapter.setOnItemClickListener(this);

        getMood();
    }

    private void getMood() {
        mMoodAdapter.setList(DiaryDataProvider.getMoods());
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (mListening != null) {
            // position is the index into the list from DiaryDataProvider.getMoods(), so callers
            // must read moods from the same source in the same order.
            mListening.onIndex(position);
            // Without a listener the tap is ignored and the dialog stays open.
            dismiss();
        }
    }

    public interface IndexListener {
        void onIndex(int index);
    }
}
