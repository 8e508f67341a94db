package com.renvilin.profilephotomaker.EditorPlugin;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that can draw an outline (stroke) around its letters: the stroke is painted first,
 * then the fill in the text colour over it.
 */
public class MagicZTextView extends AppCompatTextView {

    private float strokeWidth;
    private Integer strokeColor;
    private boolean drawing;

    public MagicZTextView(Context context) {
        super(context);
    }

    public MagicZTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the outline width (px) and colour; a width of 0 removes it. */
    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    /** The outline colour, or null when none was set. */
    public Integer getStrokeColor() {
        return strokeColor;
    }

    @Override
    public void invalidate() {
        if (!drawing) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeColor != null && strokeWidth > 0) {
            drawing = true;
            ColorStateList fill = getTextColors();
            Paint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(fill);
            drawing = false;
        }
        super.onDraw(canvas);
    }
}
