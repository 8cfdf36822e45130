// Stands in for XPopup's XPopupImageLoader (com.lxj.xpopup.interfaces): loads the image viewer's picture.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);

    /** The image as a file (for saving); none by default. */
    default File getImageFile(Context context, Object uri) {
        return null;
    }
}
