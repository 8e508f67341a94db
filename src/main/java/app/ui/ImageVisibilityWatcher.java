/*
 * Shows an image view while a text field holds any text and sets it to GONE, taking no layout
 * space, once the text is empty; the check runs on every change.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

public final class ImageVisibilityWatcher implements TextWatcher {
    public final ImageView imageView;

    public ImageVisibilityWatcher(ImageView targetView) {
        this.imageView = targetView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        ImageView targetView = this.imageView;
        // Uses the whole text after the change, so deleting the last character hides the view; a
        // null view is ignored.
        if (text.length() > 0) {
            if (targetView != null) {
                targetView.setVisibility(View.VISIBLE);
            }
        } else if (targetView != null) {
            targetView.setVisibility(View.GONE);
        }
    }
}
