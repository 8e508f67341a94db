/*
 * Material card that forces itself square from its measured width and sets its corner radius to
 * half that width, so it draws as a circle.
 */
package com.renvilin.profilephotomaker.CustomViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public class CircularCardView extends MaterialCardView {
    public CircularCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Square card whose corner radius makes it a circle
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // The height spec is ignored: a 300 px wide measure yields 300 x 300 with a radius of 150.
        setMeasuredDimension(measuredWidth, measuredWidth);
        setRadius(measuredWidth / 2.0F);
    }
}
