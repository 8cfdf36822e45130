// Stands in for XPopup's BottomPopupView (com.lxj.xpopup.core): content at the bottom, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
        implGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }
}
