package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import jyfxx.sxbh.mksc.R;

/**
 * Binding for the alignment panel. The three options share one click listener, and each gets its
 * gravity as an Integer tag during the full rebind.
 */
public class FragmentDiaryParagraphBindingImpl extends FragmentDiaryParagraphBinding {

    /**
     * Slot 0 is the root. Slots 1 to 3 are the options, found by binding tag, so the id takes slot 4.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();


    static {
        idIndexMap.put(R.id.llParagraph, 4);
    }


    @NonNull
    public final AppCompatImageView startOption;
    @NonNull
    public final AppCompatImageView centerOption;
    @NonNull
    public final AppCompatImageView endOption;
    // bit 0: click listener changed, bit 1: full rebind
    public long dirtyFlags = -1;

    public FragmentDiaryParagraphBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idIndexMap));
    }

    private FragmentDiaryParagraphBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.startOption = (AppCompatImageView) bindings[1];
        this.startOption.setTag(null);
        this.centerOption = (AppCompatImageView) bindings[2];
        this.centerOption.setTag(null);
        this.endOption = (AppCompatImageView) bindings[3];
        this.endOption.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is clickListener.
        if (1 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0x3: the listener is applied when it changes or on a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.startOption.setOnClickListener(clickListener);
            this.centerOption.setOnClickListener(clickListener);
            this.endOption.setOnClickListener(clickListener);
        }
        // Each option's tag is the gravity it applies to the diary text.
        if ((dirtyFlags & 0x2L) != 0) {
            this.startOption.setTag(Gravity.START);
            this.centerOption.setTag(Gravity.CENTER_HORIZONTAL);
            this.endOption.setTag(Gravity.END);
        }
    }
}
