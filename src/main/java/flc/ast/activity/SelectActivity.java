/*
 * A media picker page. It reads a SelectConfig from the intent, asks for media access, loads
 * photos or videos into a three-column grid, and mirrors the current picks in a horizontal strip
 * below. Grid taps toggle a pick up to the maximum, strip taps remove one, and both refresh the
 * count label. Confirming through the title bar's end button or the check icon returns the picked
 * list under RESULTS with RESULT_OK, once at least the minimum is picked. The grid adapter's
 * selectedMedia is the source of truth, and the strip is rebuilt from it or trimmed alongside it.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import media.MediaSelect.MediaKind;

import util.StringFormatUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.BottomSelectAdapter;
import flc.ast.adapter.SelectAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.ActivitySelectBinding;
import flc.ast.utils.GridSpacingItemDecoration;
import flc.ast.utils.HorizontalSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jyfxx.sxbh.mksc.R;

import loader.MediaLoader;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelectActivity extends BaseAc<ActivitySelectBinding> {
    /**
     * Intent keys: CONFIG brings the SelectConfig in, and RESULTS carries the picked entities back
     * to the caller.
     */
    public static final String RESULTS = "return";
    public static final String CONFIG = "config";

    private MediaKind mMode;
    private SelectAdapter mSelectAdapter;
    private BottomSelectAdapter mBottomAdapter;

    private String mSelectText;

    /**
     * Both stay 0 when no config arrives.
     */
    private int minCount;
    private int maxCount;

    @Override
    public int onCreate() {
        return R.layout.activity_select;
    }

    @Override
    public void onClickEnd() {
        // Example: with minCount 1 and nothing picked, a toast names the minimum and the page
        // stays open.
        if (mSelectAdapter.selectedMedia.size() < minCount) {
            String formatMessage = getString(R.string.select_count_small_mincount, minCount);
            ToastUtils.showShort(formatMessage);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(RESULTS, mSelectAdapter.getSelectedList());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClickCallback(View view) {
        // The check icon is the only view clicked here; it confirms like the title bar's end button.
        onClickEnd();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == mSelectAdapter) {
            // A tap on an unpicked item, whose selectedMedia entry is null, is refused once the
            // count reaches maxCount. A tap on a picked one still passes so it can be unpicked.
            // With maxCount 9 and nine picks, only unpicking works.
            if (mSelectAdapter.selectedMedia.size() >= maxCount && mSelectAdapter.selectedMedia.get(position) == null) {
                ToastUtils.showShort(StringFormatUtil.format(R.string.select_the_most_material, maxCount));
                return;
            }
            mSelectAdapter.toggleSelect(position);
            // The strip is rebuilt from the grid's picks after each toggle rather than edited in
            // place.
            ArrayList<SelectMediaEntity> selectedList = mSelectAdapter.getSelectedList();
            mBottomAdapter.setList(selectedList);
        } else {
            SelectMediaEntity mediaEntity = mBottomAdapter.getItem(position);
            // Finds the same entity in the grid, and clears its pick only if it is still marked,
            // so the grid and strip agree after the removal.
            int index = mSelectAdapter.getItemPosition(mediaEntity);
            if (mSelectAdapter.selectedMedia.get(index) != null) {
                mSelectAdapter.toggleSelect(index);
            }
            mBottomAdapter.remove(mediaEntity);
        }
        // mSelectText has two number slots, filled with the strip's current size and maxCount; for
        // example 2 and 9 give the "2 of 9" style label.
        String currentCount = String.format(mSelectText, mBottomAdapter.getValidData().size(), maxCount);
        mDataBinding.tvSelected.setText(currentCount);
    }

    @Override
    public void initView() {
        mSelectAdapter = new SelectAdapter(3);
        mDataBinding.rvSelect.setAdapter(mSelectAdapter);
        mDataBinding.rvSelect.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvSelect.addItemDecoration(new GridSpacingItemDecoration(3, 12, 10));
        mSelectAdapter.setOnItemClickListener(this);

        mBottomAdapter = new BottomSelectAdapter();
        mDataBinding.rvBottom.setAdapter(mBottomAdapter);
        mDataBinding.rvBottom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mDataBinding.rvBottom.addItemDecoration(new HorizontalSpacingItemDecoration(34, 34, 11));
        mBottomAdapter.setOnItemClickListener(this);
        mDataBinding.ivOK.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without a config the page keeps its defaults, asks for no permission and loads nothing.
        SelectConfig config = (SelectConfig) getIntent().getSerializableExtra(CONFIG);
        if (config == null) {
            return;
        }
        mMode = config.getmMode();
        minCount = config.getMinCount();
        maxCount = config.getMaxCount();
        // The mode picks the page title and the format used for the count label.
        if (mMode == MediaKind.PHOTO) {
            mTitle.setTitleText(getString(R.string.picture_selection));
            mSelectText = getString(R.string.selected_picture);
        } else if (mMode == MediaKind.VIDEO) {
            mTitle.setTitleText(getString(R.string.video_selection));
            mSelectText = getString(R.string.selected_video);
        }
        String currentCount = String.format(mSelectText, 0, maxCount);
        mDataBinding.tvSelected.setText(currentCount);
        getPermission();
    }

    private void getPermission() {
        // A mode other than PHOTO or VIDEO gets a fixed description string.
        String permissionDesc = mMode == MediaKind.PHOTO ? getString(R.string.get_picture_permission) :
                (mMode == MediaKind.VIDEO ? getString(R.string.get_video_permission) : "全选");
        String permission = "stark.permission.ACCESS_IMAGE_VIDEO";
        // Loading starts only from onGranted, so the grid stays empty until access is given.
        StkPermissionHelper.permission(permission)
                .reqPermissionDesc(permissionDesc)
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }
                })
                .request();
    }

    private void getData() {
        // doBackground emits the loaded list once, and accept hands it to the grid, replacing
        // anything shown.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoader.load(mContext, mMode));
            }

            @Override
            public void accept(List<SelectMediaEntity> selectMediaEntities) {
                mSelectAdapter.setList(selectMediaEntities);
            }
        });
    }
}
