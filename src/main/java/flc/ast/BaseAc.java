package flc.ast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import flc.ast.view.TitleView;

/**
 * Base of every activity: the content is the data-bound layout returned by onCreate(), then
 * initView and initData run. The layout's TitleView (if any) is mTitle: its back button finishes
 * and its end button calls onClickEnd. View clicks arrive in onClickCallback; adapter item and
 * child clicks arrive in onItemClickCallback.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    protected DB mDataBinding;
    protected Context mContext;
    protected TitleView mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BarUtils.setStatusBarLightMode(this, isStatusBarTextDark());
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        // TitleView tags itself "TitleView".
        mTitle = mDataBinding.getRoot().findViewWithTag("TitleView");
        if (mTitle != null) {
            mTitle.back.setOnClickListener(v -> finish());
            mTitle.end.setOnClickListener(v -> onClickEnd());
        }
        initView();
        initData();
    }

    /** The layout id of this activity. */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /** The title bar's end button. */
    public void onClickEnd() {
    }

    /** Whether the status bar draws dark text (for a light background). */
    public boolean isStatusBarTextDark() {
        return true;
    }

    public void onClickCallback(View view) {
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }
}
