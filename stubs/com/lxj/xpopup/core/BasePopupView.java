// Stand-in for XPopup's BasePopupView (not served on Maven Central): only the members this app calls.
// The popup is a full-window overlay added to the activity's decor view: a tap outside the content
// dismisses it, and hasShadowBg dims what is behind.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private View popupContentView;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content is built and before it is first shown. */
    protected void onCreate() {
    }

    /** Builds the content view (by default the inflated getImplLayoutId()). */
    protected View createPopupContent() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Layout params placing the content inside the full-window overlay. */
    protected abstract FrameLayout.LayoutParams getPopupContentLayoutParams();

    public View getPopupImplView() {
        return popupContentView;
    }

    public BasePopupView show() {
        if (getParent() != null) {
            return this;
        }
        if (popupContentView == null) {
            popupContentView = createPopupContent();
            popupContentView.setClickable(true);
            addView(popupContentView);
            onCreate();
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x7F000000 : 0);
        popupContentView.setLayoutParams(getPopupContentLayoutParams());
        ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        decorView.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public void smartDismiss() {
        dismiss();
    }
}
