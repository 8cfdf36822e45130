// Stands in for XPopup's ImageViewerPopupView (com.lxj.xpopup.core): one picture full screen on black, through the
// image loader; a tap dismisses it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class ImageViewerPopupView extends BasePopupView {
    public ImageView srcView;
    public Object url;
    public XPopupImageLoader imageLoader;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        image.setOnClickListener(v -> dismiss());
        addImplView(image);
        if (imageLoader != null) imageLoader.loadImage(0, url, image);
    }
}
