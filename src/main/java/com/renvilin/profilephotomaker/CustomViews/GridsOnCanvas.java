/*
 * View that draws a grid of white, 10 px, evenly spaced lines across its area. Setting the row or
 * column count, or a size change, recomputes the integer cell size and requests a redraw; only the
 * inner dividing lines are drawn, never the outer border.
 */
package com.renvilin.profilephotomaker.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.za.profilephoto.framemaker.editorapp.R;

public class GridsOnCanvas extends View {
    public int numColumns;
    public int numRows;
    public int columnWidth;
    public int rowHeight;
    public final Paint paint = new Paint();

    public GridsOnCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10.0F);
        paint.setColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Skipped unless both counts are at least 1, which avoids division by zero; integer division
     * drops the remainder, so 1000 px over 3 columns gives 333, with lines at 333 and 666.
     */
    public final void calculateDimensions() {
        if (numColumns >= 1 && numRows >= 1) {
            columnWidth = getWidth() / numColumns;
            rowHeight = getHeight() / numRows;
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (numColumns != 0 && numRows != 0) {
            int width = getWidth();
            int height = getHeight();
            // Starting at 1 and stopping before the count draws one line fewer than the number of
            // columns.
            for (int column = 1; column < numColumns; column++) {
                canvas.drawLine(column * columnWidth, 0.0F, columnWidth * column, height, paint);
            }
            for (int row = 1; row < numRows; row++) {
                canvas.drawLine(0.0F, row * rowHeight, width, rowHeight * row, paint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        calculateDimensions();
    }

    public void setNumColumns(int numColumns) {
        this.numColumns = numColumns;
        calculateDimensions();
    }

    public void setNumRows(int numRows) {
        this.numRows = numRows;
        calculateDimensions();
    }

    public int getNumColumns() {
        return numColumns;
    }

    public int getNumRows() {
        return numRows;
    }
}
