package com.renvilin.profilephotomaker.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The user's photo under the frame: an image view that can be moved and pinch-zoomed
 * (com.jsibbold.zoomage).
 */
public class ZoomageView extends com.jsibbold.zoomage.ZoomageView {

    public ZoomageView(Context context) {
        super(context);
    }

    public ZoomageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
