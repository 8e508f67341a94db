package com.renvilin.profilephotomaker.EditorPlugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import editor.FilterSurfaceView;

/**
 * The editor's canvas: the source picture ({@link FilterImageView}) below its XML children and the
 * views the editor adds, and the filter layer that a save captures from.
 */
public class PhotoEditorView extends RelativeLayout {

    public FilterImageView source;
    public final FilterSurfaceView filterView = new FilterSurfaceView(this);

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new FilterImageView(context);
        source.setId(generateViewId());
        source.setAdjustViewBounds(true);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT, TRUE);
        addView(source, params);
    }

    public ImageView getSource() {
        return source;
    }
}
