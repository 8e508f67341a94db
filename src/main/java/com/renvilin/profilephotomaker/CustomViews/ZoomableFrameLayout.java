/*
 * Frame layout that keeps a pinch-zoom scale. Its constructor installs a ZoomTouchListener holding
 * this layout together with a ScaleGestureDetector that reports back to the layout's own
 * callbacks. The public fields hold zoom, drag and tap state, and only onScale changes the scale.
 */
package com.renvilin.profilephotomaker.CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import gestures.ZoomTouchListener;

public class ZoomableFrameLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public static final int MODE_NONE;
    public int mode = 1;
    public float scale = 1.0F;
    public float lastScaleFactor = 0.0F;
    public float startX = 0.0F;
    public float startY = 0.0F;
    public float dx = 0.0F;
    public float dy = 0.0F;
    public float prevDx = 0.0F;
    public float prevDy = 0.0F;
    public boolean dragged = false;
    public long lastTouchTime = System.currentTimeMillis();
    public boolean doubleTapped = false;

    static {
        MODE_NONE = 0;
    }

    public ZoomableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector detector = new ScaleGestureDetector(context, this);
        setOnTouchListener(new ZoomTouchListener(this, 0, detector));
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float scaleFactor = detector.getScaleFactor();
        Log.i("ZoomableFrameLayout", "onScale" + scaleFactor);
        // A step whose direction differs from the previous one only resets the last factor
        if (lastScaleFactor != 0.0F && Math.signum(scaleFactor) != Math.signum(lastScaleFactor)) {
            lastScaleFactor = 0.0F;
        } else {
            // The product is clamped to 1.2..4.0: from the initial 1.0, a factor of 1.1 gives 1.1,
            // which is raised to 1.2, and 3.8 times 1.1 is cut to 4.0.
            scale *= scaleFactor;
            scale = Math.max(1.2F, Math.min(scale, 4.0F));
            lastScaleFactor = scaleFactor;
        }
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.i("ZoomableFrameLayout", "onScaleBegin");
        // Returning true lets the detector go on to deliver onScale calls for this gesture.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        // The scale reached is kept after the gesture ends.
        Log.i("ZoomableFrameLayout", "onScaleEnd");
    }
}
