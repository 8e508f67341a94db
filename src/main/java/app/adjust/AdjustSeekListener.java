/*
 * Turns seek bar movement into a colour filter on the fragment's preview image. On each change,
 * while the fragment's tracking flag is set, it reads the fragment's mode and builds one
 * ColorMatrix from the progress. That matrix is an added offset for brightness, a scale plus
 * offset for contrast, a hue rotation, or a saturation blend. The result replaces any filter
 * already on the preview, so one tool's effect does not carry into another's. The fragment must
 * have set previewView and chosen a mode through selectTool first.
 */
package app.adjust;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.renvilin.profilephotomaker.MainActivity;

import filters.CurveTable;

public final class AdjustSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The listener keeps no state of its own; tracking, mode and previewView are read from this
     * fragment on every callback.
     */
    public final AdjustFragment fragment;

    public AdjustSeekListener(AdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        float offset;
        float scale;
        float f7;
        AdjustFragment adjustFragment = this.fragment;
        // fromUser is not checked, so a setProgress call made while tracking is true also
        // refilters the preview; the fragment clears the flag before its own resets.
        if (adjustFragment.tracking) {
            int mode = adjustFragment.mode;
            // Contrast: scale = progress / 10 on each colour channel, plus a fixed offset of +20
            // below 10 and -20 from 10 up. Progress 15 gives 1.5 and -20, so a channel of 100
            // becomes 130. Progress 5 gives 0.5 and +20, so 100 becomes 70.
            if (mode == 2) {
                if (progress < 10) {
                    offset = 20.0f;
                } else {
                    offset = -20.0f;
                }
                scale = ((float) progress) / 10.0f;
                ((MainActivity) adjustFragment.requireActivity()).getClass();
                ColorMatrix colorMatrix2 = new ColorMatrix(new float[]{scale, 0.0f, 0.0f, 0.0f, offset, 0.0f, scale, 0.0f, 0.0f, offset, 0.0f, 0.0f, scale, 0.0f, offset, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix2);
                // At progress 0 the scale is 0 and the filter is not replaced, so the preview
                // keeps the one it already had.
                if (scale != 0.0d) {
                    adjustFragment.previewView.setColorFilter(colorMatrixColorFilter);
                }
            } else if (mode == 1) {
                ((MainActivity) adjustFragment.requireActivity()).getClass();
                // Brightness adds progress - 100 to red, green and blue: progress 150 turns a
                // channel of 100 into 150, and progress 0 subtracts 100. The colour matrix filter
                // clamps results to 0–255.
                ColorMatrix colorMatrix3 = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, (float) (progress - 100), 0.0f, 1.0f, 0.0f, 0.0f, (float) (progress - 100), 0.0f, 0.0f, 1.0f, 0.0f, (float) (progress - 100), 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
                ColorMatrix colorMatrix4 = new ColorMatrix();
                colorMatrix4.set(colorMatrix3);
                ColorMatrixColorFilter colorMatrixColorFilter2 = new ColorMatrixColorFilter(colorMatrix4);
                new Paint().setColorFilter(colorMatrixColorFilter2);
                adjustFragment.previewView.setColorFilter(colorMatrixColorFilter2);
            } else if (mode == 4) {
                ImageView imageView = adjustFragment.previewView;
                ((MainActivity) adjustFragment.requireActivity()).getClass();
                // Hue. Progress - 100 is taken as degrees, so the centre 100 turns nothing, and
                // turned into radians: 190 gives pi/2.
                float max = Math.max(-180.0f, Math.min(180.0f, (float) (progress - 100))) / 180.0f * 3.1415927f;
                ColorMatrix colorMatrix5 = new ColorMatrix();
                // Progress 10 gives -90 degrees, so the angle is -pi/2 with cos 0 and sin -1.
                if (max != 0.0f) {
                    float cos = (float) Math.cos((double) max);
                    float sin = (float) Math.sin((double) max);
                    // At angle 0, cos 1 and sin 0 reduce each row to the identity: 0.787 + 0.213 =
                    // 1 on the diagonal and -0.715 + 0.715 = 0 off it.
                    ColorMatrix colorMatrix6 = new ColorMatrix(new float[]{(0.787f * cos) + 0.213f + (-0.213f * sin), (-0.715f * cos) + 0.715f + (-0.715f * sin), (-0.072f * cos) + 0.072f + (0.928f * sin), 0.0f, 0.0f, (-0.213f * cos) + 0.213f + (0.143f * sin), (0.28500003f * cos) + 0.715f + (0.14f * sin), (-0.072f * cos) + 0.072f + (-0.283f * sin), 0.0f, 0.0f, (-0.213f * cos) + 0.213f + (-0.787f * sin), (-0.715f * cos) + 0.715f + (0.715f * sin), (0.928f * cos) + 0.072f + (0.072f * sin), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                    colorMatrix5.postConcat(colorMatrix6);
                }
                imageView.setColorFilter(new ColorMatrixColorFilter(colorMatrix5));
            } else if (mode == 3) {
                ImageView imageView2 = adjustFragment.previewView;
                // Saturation amount: -100 to +100 for the bar's 0–200 range, clamped again below.
                float f8 = (float) (progress - 100);
                float max2 = Math.max(-180.0f, Math.min(180.0f, (float) 0)) / 180.0f * 3.1415927f;
                ColorMatrix colorMatrix8 = new ColorMatrix();
                if (max2 != 0.0f) {
                    float cos2 = (float) Math.cos((double) max2);
                    float sin2 = (float) Math.sin((double) max2);
                    ColorMatrix colorMatrix9 = new ColorMatrix(new float[]{(0.787f * cos2) + 0.213f + (-0.213f * sin2), (-0.715f * cos2) + 0.715f + (-0.715f * sin2), (-0.072f * cos2) + 0.072f + (0.928f * sin2), 0.0f, 0.0f, (-0.213f * cos2) + 0.213f + (0.143f * sin2), (0.28500003f * cos2) + 0.715f + (0.14f * sin2), (-0.072f * cos2) + 0.072f + (-0.283f * sin2), 0.0f, 0.0f, (-0.213f * cos2) + 0.213f + (-0.787f * sin2), (-0.715f * cos2) + 0.715f + (0.715f * sin2), (0.928f * cos2) + 0.072f + (0.072f * sin2), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                    colorMatrix8.postConcat(colorMatrix9);
                }
                int min = (int) Math.min(100.0f, Math.max(-100.0f, 0.0f));
                if (min != 0) {
                    if (min < 0) {
                        f7 = ((((float) min) / 100.0f) * 127.0f) + 127.0f;
                    } else {
                        // interpolate between neighbouring entries of the curve table
                        float f9 = ((double) min) % 1.0d == 0.0d ? (float) CurveTable.curve[min] : (((float) CurveTable.curve[min]) * (1.0f - (((float) min) % 1.0f))) + (((float) CurveTable.curve[min + 1]) * (((float) min) % 1.0f));
                        f7 = (f9 * 127.0f) + 127.0f;
                    }
                    float[] fArr2 = new float[25];
                    float f11 = f7 / 127.0f;
                    fArr2[6] = f11;
                    fArr2[0] = f11;
                    fArr2[12] = f11;
                    fArr2[18] = 1.0f;
                    fArr2[4] = (127.0f - f7) * 0.5f;
                    fArr2[9] = (127.0f - f7) * 0.5f;
                    fArr2[14] = (127.0f - f7) * 0.5f;
                    fArr2[1] = 0.0f;
                    fArr2[2] = 0.0f;
                    fArr2[3] = 0.0f;
                    fArr2[5] = 0.0f;
                    fArr2[7] = 0.0f;
                    fArr2[8] = 0.0f;
                    fArr2[10] = 0.0f;
                    fArr2[11] = 0.0f;
                    fArr2[13] = 0.0f;
                    fArr2[15] = 0.0f;
                    fArr2[16] = 0.0f;
                    fArr2[17] = 0.0f;
                    fArr2[19] = 0.0f;
                    fArr2[20] = 0.0f;
                    fArr2[21] = 0.0f;
                    fArr2[22] = 0.0f;
                    fArr2[23] = 0.0f;
                    fArr2[24] = 1.0f;
                    ColorMatrix colorMatrix10 = new ColorMatrix(fArr2);
                    colorMatrix8.postConcat(colorMatrix10);
                }
                float max3 = Math.max(-100.0f, Math.min(100.0f, 0.0f));
                if (max3 != 0.0f) {
                    ColorMatrix colorMatrix11 = new ColorMatrix(new float[]{1.0f, 0.0f, 0.0f, 0.0f, max3, 0.0f, 1.0f, 0.0f, 0.0f, max3, 0.0f, 0.0f, 1.0f, 0.0f, max3, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
                    colorMatrix8.postConcat(colorMatrix11);
                }
                float max4 = Math.max(-100.0f, Math.min(100.0f, f8));
                if (max4 != 0.0f) {
                    float f12 = max4;
                    // Only the positive side is tripled, so +100 gives a factor f13 of 4 while
                    // -100 gives 0 and -50 gives 0.5.
                    if (max4 > 0.0f) {
                        f12 = max4 * 3.0f;
                    }
                    // Each colour row sums to f13 + f14 = 1 because the three weights add up to 1,
                    // so greys stay grey. Progress 0 gives f13 0, and every channel becomes 0.3086
                    // R + 0.6094 G + 0.082 B. Progress 150 gives f13 2.5 and a red row of 2.0371,
                    // -0.9141, -0.123.
                    float f13 = (f12 / 100.0f) + 1.0f;
                    float[] fArr3 = new float[25];
                    float f14 = 1.0f - f13;
                    float f15 = 0.3086f * f14;
                    fArr3[0] = f15 + f13;
                    fArr3[6] = f13 + (0.6094f * f14);
                    fArr3[12] = f13 + (f14 * 0.082f);
                    fArr3[18] = 1.0f;
                    fArr3[1] = 0.6094f * f14;
                    fArr3[2] = f14 * 0.082f;
                    fArr3[3] = 0.0f;
                    fArr3[4] = 0.0f;
                    fArr3[5] = f15;
                    fArr3[7] = f14 * 0.082f;
                    fArr3[8] = 0.0f;
                    fArr3[9] = 0.0f;
                    fArr3[10] = f15;
                    fArr3[11] = 0.6094f * f14;
                    fArr3[13] = 0.0f;
                    fArr3[14] = 0.0f;
                    fArr3[15] = 0.0f;
                    fArr3[16] = 0.0f;
                    fArr3[17] = 0.0f;
                    fArr3[19] = 0.0f;
                    fArr3[20] = 0.0f;
                    fArr3[21] = 0.0f;
                    fArr3[22] = 0.0f;
                    fArr3[23] = 0.0f;
                    fArr3[24] = 1.0f;
                    ColorMatrix colorMatrix12 = new ColorMatrix(fArr3);
                    colorMatrix8.postConcat(colorMatrix12);
                }
                // At progress 100 every stage is skipped, and the identity filter shows the image
                // unchanged.
                imageView2.setColorFilter(new ColorMatrixColorFilter(colorMatrix8));
            }
        }
    }

    /**
     * Nothing happens at touch start or end; the preview is refiltered on every progress change
     * instead.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
