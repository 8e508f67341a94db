package app.adapters;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import app.main.callback.DispatchCallback;

/**
 * A tap on a row that knows its position. Mode 0: a dashboard slide; the "Ad" slides shown to
 * non-buyers open the store page of the promoted app. Mode 1: a saved image; opens the full-screen
 * pager of saved images at that image, with share and delete on each page.
 */
public final class PositionClickListener implements View.OnClickListener {
    public final Object adapter;
    public final int position;
    public final int mode;

    public PositionClickListener(Object adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        if (mode == 0) {
            ImageSliderAdapter slider = (ImageSliderAdapter) adapter;
            // Only the slides with the "Ad" label (more than two slides) promote an app.
            if (slider.imageIds.length > 2) {
                ((MainActivity) slider.activity).adsButtonOnClick(v);
            }
            return;
        }
        SavedImagesAdapter saved = (SavedImagesAdapter) adapter;
        Dialog dialog = new Dialog(saved.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_saved_images_pager);
        ViewPager2 pager = dialog.findViewById(R.id.vp_saved_images);
        // DeleteClickListener reads the grid adapter and this dialog from the callback's pair.
        pager.setAdapter(new SavedItemsAdapter(saved.activity, saved.items, new DispatchCallback(saved, 20, dialog)));
        pager.setCurrentItem(position, false);
        dialog.show();
    }
}
