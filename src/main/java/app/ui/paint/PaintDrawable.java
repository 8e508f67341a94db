/*
 * Fills the whole drawing area with one Paint, passing alpha and colour filter on to it, and
 * always reports itself opaque. paint starts null and must be assigned before draw or either
 * setter is called.
 */
package app.ui.paint;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class PaintDrawable extends Drawable {
    public Paint paint;

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPaint(paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }


}
