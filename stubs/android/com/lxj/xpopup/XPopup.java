// Stands in for XPopup's entry point (com.lxj.xpopup.XPopup): the Builder gathers the options a popup shows with.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isLightStatusBar(boolean isLightStatusBar) {
            popupInfo.isLightStatusBar = isLightStatusBar;
            return this;
        }

        public Builder shadowBgColor(int color) {
            popupInfo.shadowBgColor = color;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean isDismissOnBackPressed) {
            popupInfo.dismissOnBackPressed = isDismissOnBackPressed;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean isDismissOnTouchOutside) {
            popupInfo.dismissOnTouchOutside = isDismissOnTouchOutside;
            return this;
        }

        public Builder autoOpenSoftInput(Boolean autoOpenSoftInput) {
            popupInfo.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
                CharSequence confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
                boolean isHideCancel) {
            ConfirmPopupView popupView = new ConfirmPopupView(context);
            popupView.title = title;
            popupView.content = content;
            popupView.cancelText = cancelBtnText;
            popupView.confirmText = confirmBtnText;
            popupView.confirmListener = confirmListener;
            popupView.cancelListener = cancelListener;
            popupView.isHideCancel = isHideCancel;
            asCustom(popupView);
            return popupView;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader imageLoader) {
            ImageViewerPopupView popupView = new ImageViewerPopupView(context);
            popupView.srcView = srcView;
            popupView.url = url;
            popupView.imageLoader = imageLoader;
            asCustom(popupView);
            return popupView;
        }
    }
}
