// Stand-in for the maker's data-bound dialog base (not served on Maven Central): written from its callers
// in this app, only what they use.
package stark.common.basic.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A dialog whose content is the data-bound layout of getLayoutId. The binding is made when the
 * dialog is first shown, then initView runs; the window takes configWindowAttribute.
 */
public abstract class BaseSmartDialog<DB extends ViewDataBinding> extends BaseDialog {

    protected DB mDataBinding;

    public BaseSmartDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        View root = mDataBinding.getRoot();
        setContentView(root);
        setCancelable(cancelable());
        // The layout draws its own background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setAttributes(configWindowAttribute());
        initView(root);
    }

    /** The window attributes: full width, content height, placed by getGravity. */
    public WindowManager.LayoutParams configWindowAttribute() {
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = getGravity();
        return attributes;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** Whether back and taps outside close the dialog. */
    public boolean cancelable() {
        return true;
    }

    public abstract int getLayoutId();

    public abstract void initView(View root);
}
