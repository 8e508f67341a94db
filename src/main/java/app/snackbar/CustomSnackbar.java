/*
 * Creates a snackbar on top of BaseTransientBar and shows it through the shared SnackbarManager
 * queue. make walks up from a view to find a host container, inflates a content layout chosen by
 * theme attributes, sets the message and stores the duration. setAction shows or hides the action
 * button and records whether one exists. showWithTimeout adjusts the duration for accessibility,
 * then, under the manager's lock, updates this bar's current or queued record or queues a new one
 * and dismisses the bar on screen.
 */
package app.snackbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

public final class CustomSnackbar extends BaseTransientBar {
    /**
     * The order matters: make reads index 0 as the button style and index 1 as the text style.
     */
    public static final int[] STYLE_ATTRS=new int[]{R.attr.snackbarButtonStyle,
            com.za.profilephoto.framemaker.editorapp.R.attr.snackbarTextViewStyle};
    public final AccessibilityManager accessibilityManager;
    /**
     * Starts false; setAction keeps it in step with the button, and showWithTimeout uses it to
     * choose accessibility flags and timeout.
     */
    public boolean hasAction;

    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout content,
                           SnackbarContentLayout target) {
        super(context, parent, content, target);
        accessibilityManager = (AccessibilityManager) parent.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    /**
     * The walk starts at view itself and stops at the first CoordinatorLayout or at the
     * FrameLayout whose id is android.R.id.content. Any other FrameLayout is remembered and the
     * walk goes on, so a view inside a plain FrameLayout inside the content frame ends up on the
     * content frame.
     */
    public static CustomSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        View _view=view;
        while (_view!=null) {
            if (_view instanceof CoordinatorLayout) {
                parent = (ViewGroup) _view;
                break;
            } else if(_view instanceof FrameLayout){
                if (_view.getId() == android.R.id.content) {
                    parent = (ViewGroup) _view;
                    break;
                }else {
                    parent = (ViewGroup) _view;
                }
            }
            if (_view != null) {
                final ViewParent parentView = _view.getParent();
                _view = parentView instanceof View ? (View) parentView : null;
            }
        }
        // Reached only when neither view nor any ancestor is a CoordinatorLayout or FrameLayout.
        if(parent==null){
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Check for a possible custom style
        TypedArray attributes = context.obtainStyledAttributes(STYLE_ATTRS);
        // A value of -1 means the theme does not define the attribute; the Material layout is used
        // only when both are defined.
        int buttonStyleResId = attributes.getResourceId(0, -1);
        int textStyleResId = attributes.getResourceId(1, -1);
        attributes.recycle();
        int layoutRes;
        if (buttonStyleResId != -1 && textStyleResId != -1) {
            // If we have custom attributes, inflate the Material Design layout
            layoutRes = R.layout.mtrl_layout_snackbar_include;
        } else {
            // Otherwise we just inflate the 'base' Design Library version
            layoutRes = R.layout.design_layout_snackbar_include;
        }
        // The parent is passed only for layout params and the view is not attached, so the base
        // class attaches it when the bar is shown.
        SnackbarContentLayout content = (SnackbarContentLayout)
                inflater.inflate(layoutRes, parent, false);
        CustomSnackbar customSnackbar = new CustomSnackbar(context, parent, content, content);
        // The message view is found through the first child of the bar's view, which must be a
        // SnackbarContentLayout.
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) customSnackbar.view.getChildAt(0);
        TextView tv = contentLayout.getMessageView();
        tv.setText(text);
        // The value is stored raw: -2 means indefinite, other values up to 0 become preset lengths
        // in SnackbarManager, and positive values are milliseconds.
        customSnackbar.duration = duration;
        return customSnackbar;
    }

    public final void setAction(CharSequence text, View.OnClickListener listener) {
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) view.getChildAt(0);
        Button actionView = contentLayout.getActionView();
        // Empty or null text, or a null listener, hides the button and clears hasAction, so the
        // timeout below treats the bar as having no controls.
        if (TextUtils.isEmpty(text) || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            hasAction = false;
        } else {
            hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            actionView.setOnClickListener(new ClickHandler(this,0,listener));
        }
    }

    /**
     * A duration of -2 stays indefinite. On API 29 and later the system's recommended timeout is
     * used, with the controls flag only when there is an action. Earlier versions make an action
     * bar indefinite while touch exploration is on, and otherwise keep the duration.
     */
    public final void showWithTimeout() {
        SnackbarManager snackbarManager = SnackbarManager.getInstance();
        int duration=this.duration;
        int recurrentDuration=-2;
        if(duration!=-2){
            if (Build.VERSION.SDK_INT >= 29) {
                final int fl = AccessibilityManager.FLAG_CONTENT_ICONS
                        | AccessibilityManager.FLAG_CONTENT_TEXT
                        | (hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0);
                recurrentDuration=accessibilityManager.getRecommendedTimeoutMillis(duration,fl);
            } else if (hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                recurrentDuration=-2;
            } else {
                recurrentDuration=duration;
            }
        }
        // Records are matched by identity with this callback, so the same bar shown again updates
        // its record instead of adding a second one.
        final SnackbarInterface _target=managerCallback;
        synchronized (snackbarManager.lock) {
            if (snackbarManager.isCurrent(_target)) {
                // Already the current record: just update its duration and reschedule
                snackbarManager.currentRecord.duration = recurrentDuration;
                snackbarManager.handler.removeCallbacksAndMessages(snackbarManager.currentRecord);
                snackbarManager.scheduleTimeoutLocked(snackbarManager.currentRecord);
                return;
            }
            // Only one pending record is kept, so queuing this bar replaces any other bar that was
            // waiting.
            SnackbarRecord pendingRecord = snackbarManager.nextRecord;
            if (pendingRecord != null && _target != null && pendingRecord.target.get() == _target) {
                snackbarManager.nextRecord.duration = recurrentDuration;
            } else {
                // Else, we need to create a new record and queue it
                snackbarManager.nextRecord = new SnackbarRecord(recurrentDuration, _target);
            }

            // 4: dismissed because another one is shown
            if (snackbarManager.currentRecord == null
                    || !snackbarManager.cancelSnackbarLocked(
                    snackbarManager.currentRecord,
                    4)) {
                // There is no current Snackbar or we failed to cancel it, so just set it to null
                // and schedule the next one
                snackbarManager.currentRecord = null;
                // When the cancel message was sent, nothing is shown here and the queued record
                // waits.
                snackbarManager.showNextRecord();
            }
        }
    }


}
