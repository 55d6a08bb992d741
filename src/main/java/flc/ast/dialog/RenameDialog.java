package flc.ast.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;

import jyfxx.sxbh.mksc.R;

import stark.common.basic.base.BaseDialog;

/**
 * Asks for a name. Confirm hands the trimmed text to the listener and closes; an empty name keeps
 * the dialog open. The field is cleared on closing, so the next show starts empty.
 */
public class RenameDialog extends BaseDialog implements View.OnClickListener {

    private final OnRenameListener mListener;
    private EditText mEtName;

    public RenameDialog(@NonNull Context context, OnRenameListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_rename);
        mEtName = findViewById(R.id.etName);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        findViewById(R.id.tvConfirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvConfirm) {
            String name = mEtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                return;
            }
            mListener.onNewName(name);
        }
        mEtName.setText(null);
        dismiss();
    }

    public interface OnRenameListener {
        void onNewName(String name);
    }
}
