// Stands in for XPopup's BasePopupView (com.lxj.xpopup.core). show() lays the popup over the activity's content
// (android.R.id.content) as a full-size view painted with the shadow colour, with the content from
// getImplLayoutId() placed by implGravity; no Dialog is used. Back press and outside taps dismiss when allowed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    protected int implGravity = Gravity.CENTER;
    private View implView;
    private boolean created, showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return -1;
    }

    /** Called once, after the content is made and the popup is first attached. */
    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Makes the popup's content; by default inflates getImplLayoutId(). */
    protected void initPopupContent() {
        if (getImplLayoutId() > 0) addImplView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
    }

    protected void addImplView(View view) {
        implView = view;
        view.setClickable(true);
        LayoutParams lp = view.getLayoutParams() instanceof LayoutParams ? (LayoutParams) view.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = implGravity;
        addView(view, lp);
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = activity(getContext());
        // With no Activity behind the context, show() does nothing here, while XPopup's popup
        // already refuses an Application context with an IllegalArgumentException when it is
        // constructed.
        if (showing || activity == null) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        if (!created) {
            created = true;
            setBackgroundColor(popupInfo.shadowBgColor);
            setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) dismiss();
            });
            initPopupContent();
            onCreate();
        }
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo.dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        EditText input = popupInfo.autoOpenSoftInput ? firstEditText(this) : null;
        if (input != null && input.requestFocus()) imm().showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        // onShow runs at once here because there is no show animation, while XPopup calls it only
        // after the show animation ends.
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) backCallback.remove();
        backCallback = null;
        imm().hideSoftInputFromWindow(getWindowToken(), 0);
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        // The view is removed and onDismiss runs at once, while XPopup first plays the dismiss
        // animation.
        onDismiss();
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
