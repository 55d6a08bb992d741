/*
 * Shows the device's photos in a four-column grid once media permission is granted, lets the user
 * toggle several of them, and hands the chosen file paths to the diary being written. The granted
 * callback shows a loading dialog and starts getData(), which loads photos in the background and
 * fills mSelectAdapter. Item clicks toggle selection and refresh the count on tvOk, and tvOk
 * copies the selected paths into mDiaryEntity.picture and the activity before closing the panels.
 */
package flc.ast.fragment.diary;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import media.MediaSelect;

import loader.MediaLoader;

import flc.ast.BaseDiaryFragment;
import flc.ast.adapter.SelectAdapter;
import flc.ast.databinding.FragmentDiaryPictureBinding;
import flc.ast.utils.GridSpacingItemDecoration;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PictureFragment extends BaseDiaryFragment<FragmentDiaryPictureBinding> {

    private SelectAdapter mSelectAdapter;

    /**
     * doBackground loads the photo list off the UI thread and accept receives it; the loading
     * dialog opened in getPermission() is dismissed 200 ms after the list arrives, through a
     * Handler bound to the thread that runs accept.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void accept(List<SelectMediaEntity> datas) {
                Handler handler = new Handler();
                handler.postDelayed(PictureFragment.this::dismissDialog, 200);
                mSelectAdapter.setList(datas);
            }

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> e) {
                e.onNext(MediaLoader.loadMedia(mContext, MediaSelect.MediaKind.PHOTO));
            }
        });
    }

    private void getPermission() {
        String tips = getString(R.string.get_picture_permission);
        // Loading happens only inside onGranted, so a refused request leaves the grid empty and
        // tvApply as it was.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(tips)
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        showDialog(getString(R.string.loading));
                        getData();
                        mDataBinding.tvApply.setVisibility(View.GONE);
                    }
                }).request();
    }

    @Override
    public void initData() {
        // When the permission already appears held, the request still goes through getPermission()
        // so that its granted callback performs the load; otherwise tvApply stays visible so the
        // user can start the request.
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            getPermission();
            mDataBinding.tvApply.setVisibility(View.GONE);
        } else {
            mDataBinding.tvApply.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        mDataBinding.tvApply.setOnClickListener(this);
        mDataBinding.tvOk.setOnClickListener(this);
        // Starts the label at a count of 0; onItemClickCallback rewrites it with the current
        // selection size after each toggle.
        mDataBinding.tvOk.setText(getString(R.string.upload, 0));

        mSelectAdapter = new SelectAdapter(4);

        mDataBinding.rvSelectImage.setAdapter(mSelectAdapter);
        mDataBinding.rvSelectImage.setLayoutManager(new GridLayoutManager(mContext, 4));
        mDataBinding.rvSelectImage.addItemDecoration(new GridSpacingItemDecoration(4, 6));
        mSelectAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvApply:
                getPermission();
                break;
            case R.id.tvOk:
                // An empty selection shows a toast and returns, so mDiaryEntity.picture and the
                // activity keep their previous pictures.
                if (mSelectAdapter.getSelectedList().size() == 0) {
                    ToastUtils.showShort(R.string.please_select_at_least_one_image);
                    return;
                }
                // Builds a new list of paths in the order getSelectedList() returns them, and the
                // entity and the activity receive this same list instance.
                ArrayList<String> pathList = new ArrayList<>();
                for (SelectMediaEntity mediaEntity : mSelectAdapter.getSelectedList()) {
                    pathList.add(mediaEntity.getPath());
                }
                mDiaryEntity.picture = pathList;
                mWriteDiaryActivity.setPictureList(pathList);
                mWriteDiaryActivity.hideAll();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_diary_picture;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        mSelectAdapter.toggleSelect(position);
        int selectCount = mSelectAdapter.getSelectedList().size();
        mDataBinding.tvOk.setText(getString(R.string.upload, selectCount));
    }
}
