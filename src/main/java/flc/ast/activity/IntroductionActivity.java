/*
 * Edits the introduction passed in the "content" extra and, when onClickEnd fires, returns the
 * text as "content" with RESULT_OK and closes; EditDataActivity's launcher reads that result.
 */
package flc.ast.activity;

import android.content.Intent;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityIntroductionBinding;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.event.EventStatProxy;

public class IntroductionActivity extends BaseAc<ActivityIntroductionBinding>{

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String text = getIntent().getStringExtra("content");
        mDataBinding.etIntroduction.setText(text);
    }

    @Override
    public void onClickEnd() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        // Leading and trailing whitespace is dropped, so blank input returns an empty string.
        String etText = mDataBinding.etIntroduction.getText().toString().trim();

        Intent intent = new Intent();
        intent.putExtra("content", etText);
        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_introduction;
    }

}
