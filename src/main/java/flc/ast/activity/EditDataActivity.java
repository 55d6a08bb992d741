/*
 * Edits a user profile kept as JSON through SPUtil under "user_key" and held in memory as one
 * StringRecord: text1 is the background image path, text2 the nickname, text3 the introduction,
 * text4 the gender and text5 the birthday. initData loads and shows it; clicks open the photo
 * picker, a birthday, gender or rename dialog, or IntroductionActivity, and each result callback
 * writes into the record and its view. The record is written back only in onDestroy.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.stark.picselect.entity.SelectMediaEntity;

import date.BirthdayDate;

import diary.model.StringRecord;

import flc.ast.BaseAc;
import flc.ast.bean.SelectConfig;
import flc.ast.databinding.ActivityEditDataBinding;
import flc.ast.dialog.BirthdayDialog;
import flc.ast.dialog.GenderDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.utils.SelectContract;

import java.util.List;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

import util.JsonUtil;

public class EditDataActivity extends BaseAc<ActivityEditDataBinding> implements GenderDialog.GenderListener,
        BirthdayDialog.BirthdayListener, RenameDialog.OnRenameListener {
    private GenderDialog mGenderDialog;
    private BirthdayDialog mBirthdayDialog;
    private RenameDialog mRenameDialog;

    private StringRecord mUserBean;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as AndroidX requires.
     */
    private final ActivityResultLauncher<SelectConfig> mSelectLauncher = registerForActivityResult(new SelectContract(), new ActivityResultCallback<List<SelectMediaEntity>>() {
        @Override
        public void onActivityResult(List<SelectMediaEntity> result) {
            // An empty result leaves the record and the background unchanged; otherwise only the
            // first selected item is used.
            if (result.size() == 0) {
                return;
            }
            SelectMediaEntity entity = result.get(0);
            String path = entity.getPath();
            mUserBean.text1 = path;
            mDataBinding.tvUpload.setVisibility(View.GONE);
            Glide.with(mContext).load(path).into(mDataBinding.ivBackground);
        }
    });

    private final ActivityResultLauncher<Intent> mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult o) {
            // Any other result, or no data, leaves the introduction unchanged; an emptied edit
            // comes back as an empty string and does replace it.
            if (o.getResultCode() == RESULT_OK && o.getData() != null) {
                String content = o.getData().getStringExtra("content");
                mUserBean.text3 = content;
                mDataBinding.tvIntroduction.setText(content);
            }
        }
    });

    @Override
    public void initData() {
        String userStr = SPUtil.getString(mContext, "user_key", "");
        // When nothing is stored yet, the empty-string default is returned, so a fresh
        // StringRecord is used instead of parsing.
        mUserBean = TextUtils.isEmpty(userStr) ? new StringRecord() : JsonUtil.fromJson(userStr, StringRecord.class);
        mDataBinding.tvIntroduction.setText(mUserBean.text3);
        // The nickname view keeps its layout text until a nickname is set; the other fields are
        // shown even when empty.
        if (!TextUtils.isEmpty(mUserBean.text2)) {
            mDataBinding.tvNickname.setText(mUserBean.text2);
        }
        mDataBinding.tvGender.setText(mUserBean.text4);
        mDataBinding.tvBirthday.setText(mUserBean.text5);
        // With no stored image path the upload prompt stays visible and no background is loaded.
        if (TextUtils.isEmpty(mUserBean.text1)) {
            return;
        }

        Glide.with(mContext).load(mUserBean.text1).into(mDataBinding.ivBackground);
        mDataBinding.tvUpload.setVisibility(View.GONE);
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.tvBirthday.setOnClickListener(this);
        mDataBinding.tvGender.setOnClickListener(this);
        mDataBinding.tvIntroduction.setOnClickListener(this);
        mDataBinding.tvNickname.setOnClickListener(this);
        mDataBinding.llSelectBackground.setOnClickListener(this);
        // Each dialog is created once here and reused for every click, with this activity as the
        // listener that receives its result.
        mGenderDialog = new GenderDialog(mContext, this);
        mBirthdayDialog = new BirthdayDialog(mContext, this);
        mRenameDialog = new RenameDialog(mContext, this);
    }

    @Override
    public void onBirthday(BirthdayDate birthdayDate) {
        // The text from BirthdayDate.toString() is both stored and shown, and is what the dialog
        // receives at its next show.
        mUserBean.text5 = birthdayDate.toString();
        mDataBinding.tvBirthday.setText(birthdayDate.toString());
    }

    @Override
    public void onClickCallback(View v) {
        super.onClickCallback(v);
        switch (v.getId()) {
            case R.id.llSelectBackground:
                mSelectLauncher.launch(SelectConfig.getPhotoSelConfig());
                break;
            case R.id.tvBirthday:
                mBirthdayDialog.show(mUserBean.text5);
                break;
            case R.id.tvGender:
                mGenderDialog.show();
                break;
            case R.id.tvIntroduction:
                // The current introduction is passed in and the edited text returns through
                // mLauncher.
                Intent intent = new Intent(this, IntroductionActivity.class);
                intent.putExtra("content", mUserBean.text3);
                mLauncher.launch(intent);
                break;
            case R.id.tvNickname:
                mRenameDialog.show();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_edit_data;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Every edit of the session reaches storage only here, serialized as one JSON string.
        SPUtil.putString(mContext, "user_key", JsonUtil.toJson(mUserBean));
    }

    @Override
    public void onGender(String gender) {
        mUserBean.text4 = gender;
        mDataBinding.tvGender.setText(gender);
    }

    @Override
    public void onNewName(String name) {
        mUserBean.text2 = name;
        mDataBinding.tvNickname.setText(name);
    }
}
