/*
 * Fragment that lists journals in a horizontal strip and handles their add, rename, cover-photo,
 * open and delete actions. The list is loaded from the Room journal DAO at start and reloaded
 * whenever the journalEntity table changes, so each write below only touches the database and
 * leaves the refresh to the invalidation observer. mPosition carries the target row from a click
 * to the rename dialog or the photo picker result, which arrive later as callbacks; -1 marks a new
 * journal rather than a row.
 */
package flc.ast.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.InvalidationTracker;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.stark.picselect.entity.SelectMediaEntity;

import app.data.dao.AppDatabaseHolder;

import util.FileUtil;

import flc.ast.activity.JournalActivity;
import flc.ast.adapter.DiaryAdapter;
import flc.ast.bean.JournalEntity;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.FragmentDiaryBinding;
import flc.ast.dialog.RenameDialog;
import flc.ast.utils.HorizontalSpacingItemDecoration;
import flc.ast.utils.SelectContract;

import java.io.File;
import java.util.List;
import java.util.Set;

import jyfxx.sxbh.mksc.R;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 日记
 */
public class DiaryFragment extends BaseNoModelFragment<FragmentDiaryBinding> implements RenameDialog.OnRenameListener, OnItemLongClickListener {


    private DiaryAdapter mDiaryAdapter;
    private RenameDialog mRenameDialog;
    private InvalidationTracker.Observer mJournalObserver;
    /**
     * -1 means add; otherwise it is the adapter index saved by onItemClickCallback and read by
     * onNewName and the picker callback.
     */
    private int mPosition = -2;
    /**
     * Registered as a field initializer because an activity result launcher must be registered
     * before the fragment is started; launch() happens later, from a click.
     */
    private final ActivityResultLauncher<SelectConfig> mLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {

        @Override
        public void onActivityResult(List<SelectMediaEntity> result) {
            // An empty selection leaves the journal unchanged.
            if (result.size() == 0) {
                return;
            }
            LogUtils.d(mPosition);
            JournalEntity item = mDiaryAdapter.getItem(mPosition);

            // Only the first picked item is used. It is copied to a fresh jpg path in the work
            // directory, and that copy's path, not the source path, becomes the cover.
            String path = result.get(0).getPath();
            String coverPath = WorkPathUtil.generateJpgFilePath();
            File src = FileUtil.getFile(path);
            File dst = FileUtil.getFile(coverPath);
            if (src != null) {
                if (src.isDirectory()) FileUtil.copyDir(src, dst, null, false);
                else FileUtil.copyFile(src, dst, null, false);
            }

            item.coverPath = coverPath;
            // The update fires the journalEntity observer, which reloads the strip with the new
            // cover.
            AppDatabaseHolder.getInstance().getJournalDao().updateJournal(item);
        }
    });

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(mActivity, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(mActivity, mDataBinding.event5Container);
        mRenameDialog = new RenameDialog(mContext, this);
        mDiaryAdapter = new DiaryAdapter();
        mDataBinding.rvDiary.setAdapter(mDiaryAdapter);
        mDataBinding.rvDiary.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mDataBinding.rvDiary.addItemDecoration(new HorizontalSpacingItemDecoration(25, 25, 11));
        // These are the three child ids that onItemClickCallback switches on; a child view not
        // listed here produces no child click.
        mDiaryAdapter.addChildClickViewIds(R.id.ivDiaryImg, R.id.tvDiaryName, R.id.ivEnter);
        mDiaryAdapter.setOnItemClickListener(this);
        mDiaryAdapter.setOnItemChildClickListener(this);
        mDiaryAdapter.setOnItemLongClickListener(this);
        mDataBinding.ivAddDiary.setOnClickListener(this);
        // Room calls onInvalidated off the main thread, so getDiaryData moves the adapter update
        // onto the UI thread. The observer is removed with the view in onDestroyView.
        AppDatabaseHolder.getInstance().database.getInvalidationTracker().addObserver(mJournalObserver = new InvalidationTracker.Observer("journalEntity") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
                getDiaryData();
            }
        });
    }

    private void getDiaryData() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The query runs inside the runnable, so each reload reads the whole journal table
                // and replaces the list rather than patching single rows.
                List<JournalEntity> all = AppDatabaseHolder.getInstance().getJournalDao().getAllJournals();
                mDiaryAdapter.setList(all);
            }
        });
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_diary;
    }

    @Override
    public void initData() {
        // First load; later loads come from the invalidation observer.
        getDiaryData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Saved before the switch so the rename dialog and the photo picker, which answer
        // asynchronously, know which row they act on.
        mPosition = position;
        switch (view.getId()) {
            case R.id.tvDiaryName:
                mRenameDialog.show();
                break;
            case R.id.ivDiaryImg:
                SelectConfig config = SelectConfig.getPhotoSelConfig(0);
                mLauncher.launch(config);
                break;
            case R.id.ivEnter:
                JournalActivity.goTo(mContext, mDiaryAdapter.getItem(mPosition));
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view.getId() == R.id.ivAddDiary) {
            // -1 tells onNewName to insert a new journal instead of renaming a row.
            mPosition = -1;
            mRenameDialog.show();
        }
    }

    @Override
    public void onNewName(String name) {
        // Either branch writes only to the DAO; the strip refreshes through the observer.
        if (mPosition == -1) {//add
            JournalEntity entity = new JournalEntity();
            entity.name = name;
            AppDatabaseHolder.getInstance().getJournalDao().insertJournal(entity);
        } else {//rename
            JournalEntity item = mDiaryAdapter.getItem(mPosition);
            item.name = name;
            AppDatabaseHolder.getInstance().getJournalDao().updateJournal(item);
        }
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        new XPopup.Builder(mContext).asConfirm(getString(R.string.prompt_tip), getString(R.string.delete_tips), new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Uses the long-pressed position captured by this callback, not mPosition. The
                // journal's diaries are deleted by its id after the journal row itself.
                JournalEntity item = mDiaryAdapter.getItem(position);
                AppDatabaseHolder.getInstance().getJournalDao().deleteJournal(item);
                AppDatabaseHolder.getInstance().getDiaryDao().deleteDiariesByJournalId(item.id);
                ToastUtils.showShort(R.string.delete_success_tips);
            }
        }).show();
        // Returning true consumes the long press so it is not also handled as a normal click.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppDatabaseHolder.getInstance().database.getInvalidationTracker().removeObserver(mJournalObserver);
    }
}
