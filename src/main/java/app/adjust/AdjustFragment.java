/*
 * Drives the photo adjustment panel: it inflates the layout, binds five tool tabs and six
 * split-preview buttons, and routes every click through onClick. Tabs 1 to 4 go to selectTool,
 * which resets the seek bar, stores mode for AdjustSeekListener to read and highlights the chosen
 * tab. Tab 5 hides the top bar and shows the dark panel instead. The six action buttons go to
 * showSplitPreview, which hands the bitmap copy to MainActivity.createSplitBitmap and shows the
 * result. onCreateView must run first, since it sets previewView, workingBitmap and the view
 * fields the other methods use.
 */
package app.adjust;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;
import com.renvilin.profilephotomaker.MainActivity;
import com.za.profilephoto.framemaker.editorapp.R;

import androidx.core.content.ContextCompat;
import editor.EditorController;
import editor.TextTarget;

/**
 * The highlight colours primaryColor and whiteColor are inherited rather than declared here, and
 * every tab and button tint below uses only these two.
 */
public class AdjustFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Read only in onCreateView, and only when sourceMode isn't 2; it is then cast to
     * EditorController, so in that case it must be one or the cast throws.
     */
    public TextTarget host;
    public FragmentActivity activity;
    /**
     * Tells AdjustSeekListener which matrix to build: selectTool sets 1 to 4 for the Brightness,
     * Contrast, Saturation and Hue tabs, and 0, the start value, for tab 5. The listener has no
     * branch for 0, so the bar then changes nothing.
     */
    public int mode = 0;
    public ConstraintLayout topBar;
    /**
     * Tool tabs one to five; blackPanel is shown only while tab 5 is active and is hidden again by
     * any of the other four.
     */
    public LinearLayout toolButton1, toolButton2, toolButton3, toolButton4, toolButton5, blackPanel;
    /**
     * actionButton1 to actionButton6 pick a split preview; tabIcon1 to tabIcon5 are recoloured to
     * mark the active tab.
     */
    public ImageView actionButton1, actionButton2, tabIcon3, tabIcon4, tabIcon5, actionButton6, tabIcon1, tabIcon2;
    /**
     * previewView shows both the colour filters and the split previews. It is the editor's source
     * view, or sourceView when sourceMode is 2, so in that case sourceView must be assigned before
     * onCreateView runs.
     */
    public ImageView previewView, actionButton3, actionButton4, actionButton5, sourceView;
    /**
     * Bitmap behind previewView at the time the view was built; left as it was when there is no
     * preview view or no drawable.
     */
    public Bitmap sourceBitmap;

    /**
     * Passed to every split preview; showSplitPreview skips drawing while it is null and only
     * changes the tints.
     */
    public Bitmap workingBitmap;
    public TextView titleView;
    public SeekBar seekBar;

    /**
     * Gate for AdjustSeekListener: while false, progress changes do nothing. onClick clears it on
     * each click, and tabs 1 to 4 set it again only after resetting the bar.
     */
    public boolean tracking = false;
    /**
     * Chooses the preview source: 2 means sourceView, any other value means the source image of
     * the host's PhotoEditorView.
     */
    public int sourceMode;
    /** Set by the hosts when they build the panel; the panel itself does not read them. */
    public int selectedPosition;
    public boolean isChanged;
    public TextView tabLabel1;
    public TextView tabLabel2;
    public TextView tabLabel3;
    public TextView tabLabel4;
    public TextView tabLabel5;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public AdjustFragment() {
    }

    public AdjustFragment(int i) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as onCreateView requires; the fragment manager adds the
        // returned view to container itself.
        View root = inflater.inflate(R.layout.fragment_adjustment, container, false);
        // Without an activity the bare layout is returned, and none of the view fields, bitmaps or
        // click and seek listeners are set.
        if (getActivity() != null) {
            activity = requireActivity();
            requireContext();

            topBar = root.findViewById(R.id.vg_top);
            toolButton1 = root.findViewById(R.id.button1);
            toolButton2 = root.findViewById(R.id.button2);
            toolButton3 = root.findViewById(R.id.button3);
            toolButton4 = root.findViewById(R.id.button4);
            toolButton5 = root.findViewById(R.id.button5);
            blackPanel = root.findViewById(R.id.ll_black);

            seekBar = root.findViewById(R.id.seekBar);
            titleView = root.findViewById(R.id.tv_title);

            actionButton1 = root.findViewById(R.id.btn1_cancel);
            actionButton2 = root.findViewById(R.id.btn2_left);
            actionButton3 = root.findViewById(R.id.btn3_right);
            actionButton4 = root.findViewById(R.id.btn4_top);
            actionButton5 = root.findViewById(R.id.btn5_bottom);
            actionButton6 = root.findViewById(R.id.btn6_full);

            tabIcon1 = root.findViewById(R.id.imageView1);
            tabIcon2 = root.findViewById(R.id.imageView2);
            tabIcon3 = root.findViewById(R.id.imageView3);
            tabIcon4 = root.findViewById(R.id.imageView4);
            tabIcon5 = root.findViewById(R.id.imageView5);

            tabLabel1 = root.findViewById(R.id.textView1);
            tabLabel2 = root.findViewById(R.id.textView2);
            tabLabel3 = root.findViewById(R.id.textView3);
            tabLabel4 = root.findViewById(R.id.textView4);
            tabLabel5 = root.findViewById(R.id.textView5);

            // All eleven clickable views share this fragment as their listener, so onClick tells
            // them apart by id.
            toolButton1.setOnClickListener(this);
            toolButton2.setOnClickListener(this);
            toolButton3.setOnClickListener(this);
            toolButton4.setOnClickListener(this);
            toolButton5.setOnClickListener(this);

            actionButton1.setOnClickListener(this);
            actionButton2.setOnClickListener(this);
            actionButton3.setOnClickListener(this);
            actionButton4.setOnClickListener(this);
            actionButton5.setOnClickListener(this);
            actionButton6.setOnClickListener(this);

            if (sourceMode != 2) {
                EditorController controller = (EditorController) host;
                PhotoEditorView photoEditorView = controller.photoEditorView;
                // If the editor has no view or no source image, previewView is left unchanged,
                // which on a first build means null.
                if (photoEditorView != null && photoEditorView.getSource() != null) {
                    previewView = controller.photoEditorView.getSource();
                }
            } else {
                this.previewView = sourceView;
            }
            // Assumes the drawable is a BitmapDrawable; any other drawable type makes the cast on
            // the next line throw.
            if(previewView!=null&&previewView.getDrawable()!=null)
            {
                sourceBitmap = ((BitmapDrawable)previewView.getDrawable()).getBitmap();
                // keep a mutable copy of the original for the split previews
                workingBitmap = sourceBitmap == null ? null : sourceBitmap.copy(sourceBitmap.getConfig(), true);

            }


            // Attached last, after previewView and the bitmaps are in place; the listener reads
            // mode, tracking and previewView from this fragment on every progress change.
            seekBar.setOnSeekBarChangeListener(new AdjustSeekListener(this));

        }
        return root;

    }

    @Override
    public final void onClick(View v) {
        // Cleared before dispatch because SeekBar calls its listener directly from setMax and
        // setProgress. The resets inside selectTool therefore reach AdjustSeekListener while
        // tracking is false and are ignored. Only tabs 1 to 4 set it back, so after a split button
        // or tab 5 the bar does nothing until a tab is chosen again.
        tracking = false;
        if (v.getId() == R.id.button1) {
            selectTool(1);
        } else if (v.getId() == R.id.button2) {
            selectTool(2);
        } else if (v.getId() == R.id.button3) {
            selectTool(3);
        } else if (v.getId() == R.id.button4) {
            selectTool(4);
        } else if (v.getId() == R.id.button5) {
            selectTool(5);
        }  else if (v.getId() == R.id.btn1_cancel) {
            showSplitPreview(1);
        } else if (v.getId() == R.id.btn2_left) {
            showSplitPreview(2);
        } else if (v.getId() == R.id.btn3_right) {
            showSplitPreview(3);
        } else if (v.getId() == R.id.btn4_top) {
            showSplitPreview(4);
        } else if (v.getId() == R.id.btn5_bottom) {
            showSplitPreview(5);
        } else if (v.getId() == R.id.btn6_full) {
            showSplitPreview(6);
        }

    }

    /**
     * Each case passes workingBitmap to MainActivity.createSplitBitmap, shows the result in
     * previewView, and tints the pressed button primaryColor and the other five white. Buttons map
     * to split codes 1→1, 2→2, 3→6, 4→4, 5→8, 6→9, and any other value of which does nothing. The
     * host activity must be a MainActivity for the cast to hold.
     */
    public final void showSplitPreview(int which) {
        switch (which) {
            case 1: {
                // With no bitmap only the tints change, so the pressed button still shows as
                // selected.
                if(workingBitmap!=null) {

                    Bitmap bitmap1 = ((MainActivity)requireActivity()).createSplitBitmap(workingBitmap, 1);
                    previewView.setImageBitmap(bitmap1);
                }

                actionButton1.getDrawable().setTint(primaryColor);
                actionButton2.getDrawable().setTint(whiteColor);
                actionButton3.getDrawable().setTint(whiteColor);
                actionButton4.getDrawable().setTint(whiteColor);
                actionButton5.getDrawable().setTint(whiteColor);
                actionButton6.getDrawable().setTint(whiteColor);

                break;
            }
            case 2: {
                if(workingBitmap!=null) {

                    Bitmap bitmap1 = ((MainActivity)requireActivity()).createSplitBitmap(workingBitmap, 2);
                    previewView.setImageBitmap(bitmap1);
                }
                actionButton1.getDrawable().setTint(whiteColor);
                actionButton2.getDrawable().setTint(primaryColor);
                actionButton3.getDrawable().setTint(whiteColor);
                actionButton4.getDrawable().setTint(whiteColor);
                actionButton5.getDrawable().setTint(whiteColor);
                actionButton6.getDrawable().setTint(whiteColor);

                break;
            }
            case 3: {
                if(workingBitmap!=null) {

                    // The third button asks for code 6, not 3; the codes passed on do not follow
                    // button order.
                    Bitmap bitmap1 = ((MainActivity)requireActivity()).createSplitBitmap(workingBitmap, 6);
                    previewView.setImageBitmap(bitmap1);
                }
                actionButton1.getDrawable().setTint(whiteColor);
                actionButton2.getDrawable().setTint(whiteColor);
                actionButton3.getDrawable().setTint(primaryColor);
                actionButton4.getDrawable().setTint(whiteColor);
                actionButton5.getDrawable().setTint(whiteColor);
                actionButton6.getDrawable().setTint(whiteColor);

                break;
            }
            case 4: {
                if(workingBitmap!=null) {

                    Bitmap bitmap1 = ((MainActivity)requireActivity()).createSplitBitmap(workingBitmap, 4);
                    previewView.setImageBitmap(bitmap1);
                }
                actionButton1.getDrawable().setTint(whiteColor);
                actionButton2.getDrawable().setTint(whiteColor);
                actionButton3.getDrawable().setTint(whiteColor);
                actionButton4.getDrawable().setTint(primaryColor);
                actionButton5.getDrawable().setTint(whiteColor);
                actionButton6.getDrawable().setTint(whiteColor);

                break;
            }
            case 5: {
                if(workingBitmap!=null) {

                    Bitmap bitmap1 = ((MainActivity)requireActivity()).createSplitBitmap(workingBitmap, 8);
                    previewView.setImageBitmap(bitmap1);
                }
                actionButton1.getDrawable().setTint(whiteColor);
                actionButton2.getDrawable().setTint(whiteColor);
                actionButton3.getDrawable().setTint(whiteColor);
                actionButton4.getDrawable().setTint(whiteColor);
                actionButton5.getDrawable().setTint(primaryColor);
                actionButton6.getDrawable().setTint(whiteColor);

                break;
            }
            case 6: {
                if(workingBitmap!=null) {

                    Bitmap bitmap1 = ((MainActivity)requireActivity()).createSplitBitmap(workingBitmap, 9);
                    previewView.setImageBitmap(bitmap1);
                }
                actionButton1.getDrawable().setTint(whiteColor);
                actionButton2.getDrawable().setTint(whiteColor);
                actionButton3.getDrawable().setTint(whiteColor);
                actionButton4.getDrawable().setTint(whiteColor);
                actionButton5.getDrawable().setTint(whiteColor);
                actionButton6.getDrawable().setTint(primaryColor);

                break;
            }

        }
    }

    /**
     * Tabs 1, 3 and 4 reset the bar to 0–200 centred on 100, which AdjustSeekListener reads as
     * -100 to +100. Tab 2 uses 0–20 centred on 10, which the listener divides by 10 into a scale
     * of 0 to 2. Tab 5 leaves the bar alone and swaps the top bar for blackPanel. Any index
     * outside 1 to 5 changes nothing.
     */
    public final void selectTool(int index) {
        switch (index) {
            case 1: {
                // setMax runs before setProgress, so any clamping of the old progress happens
                // before the centre is set; when called from onClick, both calls reach the
                // listener with tracking false.
                seekBar.setMax(200);
                seekBar.setProgress(100);
                tracking = true;
                mode = 1;
                titleView.setText("Brightness");
                if (topBar.getVisibility() == View.GONE)
                    topBar.setVisibility(View.VISIBLE);

                if (blackPanel.getVisibility() == View.VISIBLE)
                    blackPanel.setVisibility(View.GONE);
                // MULTIPLY with white leaves an icon's colours as drawn, so only the active icon
                // is visibly tinted; every case repeats this pattern for its own tab.
                tabIcon1.setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                tabIcon2.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon3.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon4.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon5.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);

                // Only the active icon gets a background tint; passing null on the others removes
                // any tint an earlier selection left behind.
                tabIcon1.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.primaryColor));
                tabIcon2.setBackgroundTintList(null);
                tabIcon3.setBackgroundTintList(null);
                tabIcon4.setBackgroundTintList(null);
                tabIcon5.setBackgroundTintList(null);

                tabLabel1.setTextColor(primaryColor);
                tabLabel2.setTextColor(whiteColor);
                tabLabel3.setTextColor(whiteColor);
                tabLabel4.setTextColor(whiteColor);
                tabLabel5.setTextColor(whiteColor);

                break;
            }
            case 2: {
                titleView.setText("Contrast");
                // With an old progress of 150 from another tab, setMax(20) first clamps it to 20,
                // and setProgress then brings it to 10.
                seekBar.setMax(20);
                seekBar.setProgress(10);
                tracking = true;
                mode = 2;
                if (topBar.getVisibility() == View.GONE)
                    topBar.setVisibility(View.VISIBLE);

                if (blackPanel.getVisibility() == View.VISIBLE)
                    blackPanel.setVisibility(View.GONE);

                tabIcon1.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon2.setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                tabIcon3.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon4.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon5.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);

                tabIcon1.setBackgroundTintList(null);
                tabIcon2.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.primaryColor));

                tabIcon3.setBackgroundTintList(null);
                tabIcon4.setBackgroundTintList(null);
                tabIcon5.setBackgroundTintList(null);

                tabLabel1.setTextColor(whiteColor);
                tabLabel2.setTextColor(primaryColor);
                tabLabel3.setTextColor(whiteColor);
                tabLabel4.setTextColor(whiteColor);
                tabLabel5.setTextColor(whiteColor);

                break;
            }
            case 3: {
                titleView.setText("Saturation");
                seekBar.setMax(200);
                seekBar.setProgress(100);
                tracking = true;
                mode = 3;
                if (topBar.getVisibility() == View.GONE)
                    topBar.setVisibility(View.VISIBLE);

                if (blackPanel.getVisibility() == View.VISIBLE)
                    blackPanel.setVisibility(View.GONE);

                tabIcon1.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon2.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon3.setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                tabIcon4.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon5.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);

                tabIcon1.setBackgroundTintList(null);
                tabIcon2.setBackgroundTintList(null);

                tabIcon3.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.primaryColor));

                tabIcon4.setBackgroundTintList(null);
                tabIcon5.setBackgroundTintList(null);

                tabLabel1.setTextColor(whiteColor);
                tabLabel2.setTextColor(whiteColor);
                tabLabel3.setTextColor(primaryColor);
                tabLabel4.setTextColor(whiteColor);
                tabLabel5.setTextColor(whiteColor);

                break;
            }
            case 4: {
                titleView.setText("Hue");
                seekBar.setMax(200);
                seekBar.setProgress(100);
                tracking = true;
                mode = 4;
                if (topBar.getVisibility() == View.GONE)
                    topBar.setVisibility(View.VISIBLE);

                if (blackPanel.getVisibility() == View.VISIBLE)
                    blackPanel.setVisibility(View.GONE);

                tabIcon1.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon2.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon3.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon4.setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);
                tabIcon5.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);

                tabIcon1.setBackgroundTintList(null);
                tabIcon2.setBackgroundTintList(null);
                tabIcon3.setBackgroundTintList(null);
                tabIcon4.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.primaryColor));
                tabIcon5.setBackgroundTintList(null);

                tabLabel1.setTextColor(whiteColor);
                tabLabel2.setTextColor(whiteColor);
                tabLabel3.setTextColor(whiteColor);
                tabLabel4.setTextColor(primaryColor);
                tabLabel5.setTextColor(whiteColor);

                break;
            }
            case 5: {
                titleView.setText("Intensity");
                // Mode 0 makes AdjustSeekListener skip every change. tracking stays false from
                // onClick, and the seek bar keeps its last range and position.
                mode = 0;
                // The reverse of tabs 1 to 4: the top bar is hidden and blackPanel is shown.
                if (topBar.getVisibility() == View.VISIBLE)
                    topBar.setVisibility(View.GONE);

                if (blackPanel.getVisibility() == View.GONE)
                    blackPanel.setVisibility(View.VISIBLE);

                tabIcon1.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon2.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon3.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon4.setColorFilter(whiteColor, PorterDuff.Mode.MULTIPLY);
                tabIcon5.setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);

                tabIcon1.setBackgroundTintList(null);
                tabIcon2.setBackgroundTintList(null);
                tabIcon3.setBackgroundTintList(null);
                tabIcon4.setBackgroundTintList(null);
                tabIcon5.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.primaryColor));

                tabLabel1.setTextColor(whiteColor);
                tabLabel2.setTextColor(whiteColor);
                tabLabel3.setTextColor(whiteColor);
                tabLabel4.setTextColor(whiteColor);
                tabLabel5.setTextColor(primaryColor);

                break;
            }
        }

    }

}
