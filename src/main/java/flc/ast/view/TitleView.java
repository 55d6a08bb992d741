/*
 * Title bar that inflates its own layout, which holds a background frame and five text views:
 * back, start, title and two end slots. The attribute constructor reads XML attributes for each
 * slot's text, its start or end drawable, and the frame background. It applies them through the
 * same public setters that callers use later. Getters expose the views for listeners or direct
 * styling, and setAllSelected toggles the selected state of every slot and of the bar at once.
 * onMeasure always measures the bar at exactly the offered width.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import jyfxx.sxbh.mksc.R;

public class TitleView extends FrameLayout {

    public TextView back, start, title, end, end2;
    public FrameLayout root;

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTag("TitleView");
        // The layout is inflated into this frame, so the findViewById calls below resolve children
        // of this bar; they must run after inflation.
        inflate(getContext(), R.layout.title_view, this);
        root = findViewById(R.id.title_root);
        back = findViewById(R.id.tv_title_back);
        start = findViewById(R.id.tv_title_start);
        title = findViewById(R.id.tv_title);
        end = findViewById(R.id.tv_title_end1);
        end2 = findViewById(R.id.tv_title_end2);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleView);
        // getString returns null for an absent attribute, and the setter then passes null to
        // setText, leaving that slot's text empty.
        String backText = typedArray.getString(R.styleable.TitleView_backText);
        String startText = typedArray.getString(R.styleable.TitleView_startText);
        String titleText = typedArray.getString(R.styleable.TitleView_titleText);
        String endText = typedArray.getString(R.styleable.TitleView_endText);
        String end2Text = typedArray.getString(R.styleable.TitleView_end2Text);
        setBackText(backText);
        setStartText(startText);
        setTitleText(titleText);
        setEndText(endText);
        setEnd2Text(end2Text);

        // -1 is the default for an absent attribute, and each setter below runs only when a
        // resource was given.
        int backStart = typedArray.getResourceId(R.styleable.TitleView_backViewStart, -1);
        int backEnd = typedArray.getResourceId(R.styleable.TitleView_backViewEnd, -1);
        int startStart = typedArray.getResourceId(R.styleable.TitleView_startViewStart, -1);
        int startEnd = typedArray.getResourceId(R.styleable.TitleView_startViewEnd, -1);
        int titleStart = typedArray.getResourceId(R.styleable.TitleView_titleViewStart, -1);
        int titleEnd = typedArray.getResourceId(R.styleable.TitleView_titleViewEnd, -1);
        int endStart = typedArray.getResourceId(R.styleable.TitleView_endViewStart, -1);
        int endEnd = typedArray.getResourceId(R.styleable.TitleView_endViewEnd, -1);
        int end2Start = typedArray.getResourceId(R.styleable.TitleView_end2ViewStart, -1);
        int end2End = typedArray.getResourceId(R.styleable.TitleView_end2ViewEnd, -1);
        int rootBack = typedArray.getResourceId(R.styleable.TitleView_rootBackground, -1);
        // For each slot the start setter runs before the end setter, and each one replaces all
        // four compound drawables, so when both are given the slot keeps only its end drawable.
        if (backStart != -1) setBackViewStart(backStart);
        if (backEnd != -1) setBackViewEnd(backEnd);
        if (startStart != -1) setStartViewStart(startStart);
        if (startEnd != -1) setStartViewEnd(startEnd);
        if (titleStart != -1) setTitleViewStart(titleStart);
        if (titleEnd != -1) setTitleViewEnd(titleEnd);
        if (endStart != -1) setEndViewStart(endStart);
        if (endEnd != -1) setEndViewEnd(endEnd);
        if (end2Start != -1) setEndView2Start(end2Start);
        if (end2End != -1) setEndView2End(end2End);
        if (rootBack != -1) root.setBackground(ContextCompat.getDrawable(getContext(), rootBack));
        // The TypedArray is recycled only after every attribute has been read, since it must not
        // be used once recycled.
        typedArray.recycle();
    }

    /**
     * This constructor inflates nothing, so all view fields stay null; the getters then return
     * null, and the setters can be used only with the attribute constructor.
     */
    public TitleView(@NonNull Context context) {
        super(context);
    }

    public TextView getBack() {
        return back;
    }

    public TextView getEnd() {
        return end;
    }

    public TextView getEnd2() {
        return end2;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public TextView getStart() {
        return start;
    }

    public TextView getTitle() {
        return title;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int childWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int childHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // An AT_MOST or UNSPECIFIED width is replaced by EXACTLY at the offered size; for example,
        // AT_MOST 1080 becomes EXACTLY 1080, so the bar spans the full width.
        if (childWidthMode != MeasureSpec.EXACTLY) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        }
        // An exact height becomes AT_MOST the offered size, so the bar wraps its content without
        // exceeding what the parent allows; an unbounded height (as in a scrolling parent) stays so.
        if (childHeightMode == MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Selected state drives state-list drawables and text colours, so one call switches the look
     * of the whole bar.
     */
    public void setAllSelected(boolean selected) {
        setSelectedTitle(selected);
        setSelectedEnd2(selected);
        setSelectedEnd(selected);
        setSelectedBack(selected);
        setSelectedStart(selected);
        setSelected(selected);
    }

    /**
     * This overload takes a resource id; the String overload below accepts null, which gives empty
     * text.
     */
    public void setBackText(@StringRes int stringId) {
        back.setText(stringId);
    }

    public void setBackText(String str) {
        back.setText(str);
    }

    /**
     * This passes 0 for the other three sides, which clears any drawable set earlier on this view,
     * start icon included; the same holds for every drawable setter here.
     */
    public void setBackViewEnd(@DrawableRes int resId) {
        back.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setBackViewStart(@DrawableRes int resId) {
        back.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setEnd2Text(@StringRes int stringId) {
        end2.setText(stringId);
    }

    public void setEnd2Text(String str) {
        end2.setText(str);
    }

    public void setEndText(@StringRes int stringId) {
        end.setText(stringId);
    }

    public void setEndText(String str) {
        end.setText(str);
    }

    public void setEndView2End(@DrawableRes int resId) {
        end2.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setEndView2Start(@DrawableRes int resId) {
        end2.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setEndViewEnd(@DrawableRes int resId) {
        end.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setEndViewStart(@DrawableRes int resId) {
        end.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * Each setSelected variant touches one slot only; setAllSelected combines them with the
     * frame's own state.
     */
    public void setSelectedBack(boolean selected) {
        back.setSelected(selected);
    }

    public void setSelectedEnd(boolean selected) {
        end.setSelected(selected);
    }

    public void setSelectedEnd2(boolean selected) {
        end2.setSelected(selected);
    }

    public void setSelectedStart(boolean selected) {
        start.setSelected(selected);
    }

    public void setSelectedTitle(boolean selected) {
        title.setSelected(selected);
    }

    public void setStartText(@StringRes int stringId) {
        start.setText(stringId);
    }

    public void setStartText(String str) {
        start.setText(str);
    }

    public void setStartViewEnd(@DrawableRes int resId) {
        start.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setStartViewStart(@DrawableRes int resId) {
        start.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setTitleText(@StringRes int stringId) {
        title.setText(stringId);
    }

    public void setTitleText(String str) {
        title.setText(str);
    }

    public void setTitleViewEnd(@DrawableRes int resId) {
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
    }

    public void setTitleViewStart(@DrawableRes int resId) {
        title.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
