/*
 * Lets the user write a topic, made of a title, a body and pictures picked through the media
 * picker, and saves it as a TopicEntity in the local database. initData creates the entity, and
 * the picker callback stores the picked paths on it. onClickEnd then copies in the trimmed text,
 * inserts the entity and closes the page. Picked pictures are shown in a horizontal strip.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.TopicPictureAdapter;
import flc.ast.bean.SelectConfig;
import flc.ast.bean.TopicEntity;
import flc.ast.databinding.ActivityPublishBinding;
import flc.ast.utils.SelectContract;

import java.util.ArrayList;
import java.util.List;

import jyfxx.sxbh.mksc.R;

import app.data.dao.AppDatabaseHolder;

import stark.common.basic.event.EventStatProxy;

public class PublishActivity extends BaseAc<ActivityPublishBinding> {

    private TopicPictureAdapter mPictureAdapter;
    private TopicEntity mTopicEntity;
    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. An empty result leaves the strip and the entity's
     * pictures as they were. A non-empty result replaces both with the new paths, in the order the
     * picker returned them.
     */
    private final ActivityResultLauncher<SelectConfig> mSelectLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {
        @Override
        public void onActivityResult(List<SelectMediaEntity> mediaList) {
            if (mediaList.size() != 0) {
                ArrayList<String> pathList = new ArrayList<>();
                for (SelectMediaEntity entity : mediaList) {
                    pathList.add(entity.getPath());
                }
                mPictureAdapter.setList(pathList);
                mTopicEntity.picture = pathList;
            }
        }
    });

    @Override
    public int onCreate() {
        return R.layout.activity_publish;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivAddPicture.setOnClickListener(this);
        mPictureAdapter = new TopicPictureAdapter();
        mDataBinding.rvPicture.setAdapter(mPictureAdapter);
        mDataBinding.rvPicture.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onClickCallback(View view) {
        super.onClickCallback(view);
        if (view.getId() == R.id.ivAddPicture) {
            SelectConfig selectConfig = SelectConfig.getTopicConfig();
            // The config travels to SelectActivity, and its RESULTS list comes back to the
            // callback above.
            mSelectLauncher.launch(selectConfig);
        }
    }

    @Override
    public void initData() {
        // Created once per page, so several picks before publishing only keep the last non-empty
        // set of pictures.
        mTopicEntity = new TopicEntity();
    }

    @Override
    public void onClickEnd() {
        // Title is checked before content, so only the first empty field's hint is toasted. Text
        // made only of spaces counts as empty because of the trim.
        final EditText[] editTexts = {mDataBinding.etTitle, mDataBinding.etContent};
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                ToastUtils.showShort(editText.getHint().toString());
                return;
            }
        }
        mTopicEntity.title = mDataBinding.etTitle.getText().toString().trim();
        mTopicEntity.details = mDataBinding.etContent.getText().toString().trim();
        // If no pictures were picked, picture keeps whatever TopicEntity sets by default.
        AppDatabaseHolder.getInstance().getTopicDao().insert(mTopicEntity);
        finish();
    }
}
