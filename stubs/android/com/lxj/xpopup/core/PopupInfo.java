// Stands in for XPopup's PopupInfo (com.lxj.xpopup.core): the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isLightStatusBar;
    public int shadowBgColor = 0x7F000000;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
}
