/*
 * Turns each touch sequence on an added view into a drag, or with a second finger into a pinch
 * that scales and rotates it, and into a click or long-click. ACTION_DOWN records the start point
 * and posts a delayed hold action; crossing the touch slop or adding a second finger cancels it,
 * so a drag or pinch never long-clicks. The fields carry each gesture's start values between
 * events, so every move sets scale and rotation against the two-finger start instead of adding up
 * small steps. The listener hears of a selection change at down and of a reset at up or cancel.
 */
package editor;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import photoeditor.EditorState;

/**
 * Multi-touch handler of an added view: one finger moves it, two fingers scale and rotate it (when
 * pinch scaling is on). A short tap clicks the view (selection) and a hold long-clicks it.
 */
public class GestureHandler implements View.OnTouchListener {

    /**
     * Pinch scale is clamped to this range: pinching from 200px to 20px at start scale 1 gives
     * 0.1, which becomes 0.3.
     */
    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 8f;

    /** The editor canvas the views lie on. */
    public final View canvas;
    public final boolean pinchScalable;
    public final EditorListener listener;
    public final EditorState viewState;

    private float downRawX, downRawY, lastRawX, lastRawY;
    private float startSpan, startAngle, startScale, startRotation;
    private boolean moved, held, multiTouch;
    private Runnable holdAction;

    public GestureHandler(View canvas, boolean pinchScalable, EditorListener listener, EditorState viewState) {
        this.canvas = canvas;
        this.pinchScalable = pinchScalable;
        this.listener = listener;
        this.viewState = viewState;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = event.getRawX();
                downRawY = lastRawY = event.getRawY();
                moved = held = multiTouch = false;
                // Keeps a scrolling parent from taking the gesture over once the finger starts to
                // drag.
                ViewParent parent = canvas.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                holdAction = () -> {
                    held = true;
                    view.performLongClick();
                };
                // After the long-press timeout the view long-clicks; held then stops the click at
                // ACTION_UP.
                view.postDelayed(holdAction, ViewConfiguration.getLongPressTimeout());
                if (listener != null) {
                    listener.onSelectionChanged();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch, and only when pinch scaling is on; moved
                // is set so that lifting the fingers does not click.
                if (pinchScalable && event.getPointerCount() == 2) {
                    float[] points = canvasPoints(view, event);
                    startSpan = span(points);
                    startAngle = angle(points);
                    startScale = view.getScaleX();
                    startRotation = view.getRotation();
                    multiTouch = true;
                    moved = true;
                    view.removeCallbacks(holdAction);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (multiTouch) {
                    if (event.getPointerCount() >= 2) {
                        float[] points = canvasPoints(view, event);
                        // A zero start span, with both fingers on one point, would divide by zero.
                        // With start scale 1 and a span going from 100 to 150, the scale becomes
                        // 1.5.
                        if (startSpan > 0) {
                            float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * span(points) / startSpan));
                            view.setScaleX(scale);
                            view.setScaleY(scale);
                        }
                        // Rotation follows the change of the finger line's angle: from 30° to 75°
                        // adds 45° to the start rotation.
                        view.setRotation(startRotation + angle(points) - startAngle);
                    }
                } else {
                    float rawX = event.getRawX();
                    float rawY = event.getRawY();
                    // Raw screen coordinates are used because getX is relative to the view, which
                    // moves with its own translation.
                    if (!moved && Math.hypot(rawX - downRawX, rawY - downRawY)
                            > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                        moved = true;
                        view.removeCallbacks(holdAction);
                    }
                    if (moved) {
                        view.setTranslationX(view.getTranslationX() + rawX - lastRawX);
                        view.setTranslationY(view.getTranslationY() + rawY - lastRawY);
                    }
                    // Updated on every move, so travel inside the slop is dropped and the view
                    // only follows movement after the slop is crossed.
                    lastRawX = rawX;
                    lastRawY = rawY;
                }
                break;
            case MotionEvent.ACTION_UP:
                view.removeCallbacks(holdAction);
                // Clicks only when the touch neither dragged, pinched nor was held.
                if (!moved && !held) {
                    view.performClick();
                }
                if (listener != null) {
                    listener.onEditorReset();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                view.removeCallbacks(holdAction);
                if (listener != null) {
                    listener.onEditorReset();
                }
                break;
            default:
                break;
        }
        // Consumes every event so the moves and the up of the gesture keep coming to this
        // listener.
        return true;
    }

    /** The first two touch points in the canvas' frame, so the view's own scale and turn don't skew them. */
    private static float[] canvasPoints(View view, MotionEvent event) {
        float[] points = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
        view.getMatrix().mapPoints(points);
        return points;
    }

    /**
     * Distance between the two points: (0,0) and (30,40) give 50.
     */
    private static float span(float[] p) {
        return (float) Math.hypot(p[2] - p[0], p[3] - p[1]);
    }

    private static float angle(float[] p) {
        // Angle of the line from the first point to the second, in degrees: (0,0) to (10,10) gives
        // 45.
        return (float) Math.toDegrees(Math.atan2(p[3] - p[1], p[2] - p[0]));
    }
}
