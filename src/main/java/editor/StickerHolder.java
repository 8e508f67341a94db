package editor;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvilin.profilephotomaker.EditorPlugin.PhotoEditorView;
import com.za.profilephoto.framemaker.editorapp.R;

import app.adapters.TextOptionListener;
import callbacks.CallbackHolder;
import photoeditor.EditorState;

/**
 * One view added to the editor: a frame holding an image (kind 0) or a sticker (kind 1), with a
 * delete and a flip button shown while it is selected. A tap selects it, or clears the selection
 * when it is already selected, and tells the {@link EditorCallback}; its {@link GestureHandler}
 * moves, scales and rotates it. {@link TextHolder} is the text kind.
 */
public class StickerHolder {

    public final int kind;
    public final ViewType type;
    public final PhotoEditorView photoEditorView;
    public final GestureHandler gestureHandler;
    public final EditorState viewState;
    public final CallbackHolder graphicManager;
    public final EditorCallback callback;
    public ImageView imageView;
    public View rootView;
    public FrameLayout border;
    public ImageView closeButton;
    public ImageView flipButton;

    public StickerHolder(PhotoEditorView photoEditorView, GestureHandler gestureHandler, EditorState viewState,
                         CallbackHolder graphicManager, EditorCallback callback, int kind) {
        this(photoEditorView, gestureHandler, viewState, graphicManager, callback, kind,
                kind == 0 ? ViewType.IMAGE : ViewType.STICKER);
    }

    protected StickerHolder(PhotoEditorView photoEditorView, GestureHandler gestureHandler, EditorState viewState,
                            CallbackHolder graphicManager, EditorCallback callback, int kind, ViewType type) {
        this.photoEditorView = photoEditorView;
        this.gestureHandler = gestureHandler;
        this.viewState = viewState;
        this.graphicManager = graphicManager;
        this.callback = callback;
        this.kind = kind;
        this.type = type;
    }

    /** Builds the view on the first call and returns it. */
    public View createView() {
        if (rootView == null) {
            Context context = photoEditorView.getContext();
            FrameLayout root = new FrameLayout(context);
            int margin = dp(12);
            border = new FrameLayout(context);
            border.setId(R.id.frmBorder);
            border.setPadding(dp(4), dp(4), dp(4), dp(4));
            border.addView(createContent(context));
            FrameLayout.LayoutParams borderParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            borderParams.setMargins(margin, margin, margin, margin);
            root.addView(border, borderParams);
            closeButton = addButton(root, R.id.imgPhotoEditorClose, R.drawable.ic_close, Gravity.TOP | Gravity.START);
            closeButton.setOnClickListener(v -> graphicManager.removeView(rootView));
            flipButton = addButton(root, R.id.btn_flip_editor, R.drawable.editor_flip, Gravity.TOP | Gravity.END);
            flipButton.setOnClickListener(new TextOptionListener(type, imageView, root, 6));
            root.setOnTouchListener(gestureHandler);
            root.setOnClickListener(v -> toggleSelection());
            root.setOnLongClickListener(v -> onHold());
            rootView = root;
        }
        return rootView;
    }

    /** The content of the frame: here an image view that shows the bitmap at most 160dp wide or high. */
    protected View createContent(Context context) {
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setMaxWidth(dp(160));
        imageView.setMaxHeight(dp(160));
        return imageView;
    }

    /** Selects this view when it is not selected, else clears the selection; tells the callback. */
    public void toggleSelection() {
        boolean select = viewState.currentSelection != rootView;
        graphicManager.clearSelection();
        if (select) {
            showControls();
        }
        if (callback != null) {
            callback.onEditModeChanged(select, type);
        }
    }

    /** Shows the frame and buttons of this view and makes it the selection. */
    public void showControls() {
        border.setBackgroundResource(R.drawable.editor_border);
        closeButton.setVisibility(View.VISIBLE);
        flipButton.setVisibility(View.VISIBLE);
        viewState.currentSelection = rootView;
    }

    /** Called when the view is held; an image does nothing. */
    protected boolean onHold() {
        return false;
    }

    private ImageView addButton(FrameLayout root, int id, int drawable, int gravity) {
        ImageView button = new ImageView(root.getContext());
        button.setId(id);
        button.setImageResource(drawable);
        button.setVisibility(View.GONE);
        root.addView(button, new FrameLayout.LayoutParams(dp(24), dp(24), gravity));
        return button;
    }

    private int dp(int value) {
        return Math.round(value * photoEditorView.getResources().getDisplayMetrics().density);
    }
}
