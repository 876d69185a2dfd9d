package gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

import java.util.HashSet;
import java.util.Set;

/**
 * Detects scale gestures using the supplied {@link MotionEvent}s. The {@link ScaleListener}
 * callback will notify users when a scale gesture occurs.
 * 使用提供的 {@link MotionEvent} 检测缩放手势。当缩放手势发生时， {@link ScaleListener}  回调将通知用户。
 *
 * @see android.view.ScaleGestureDetector
 */
public class ScaleGestureDetector extends TwoPointerGestureDetector<ScaleGestureDetector.ScaleListener> {

    /**
     * Type 1 gates a two-finger scale and type 15 a quick scale (see the canExecute call in
     * analyzeMovement).
     */
    private static final Set<Integer> supportedTypes = new HashSet<Integer>() {{
        add(1);
        add(15);
    }};
    /**
     * Set only by the double-tap listener in the constructor. The focus is the down point of the
     * second tap, and quickScale stays set until cancelled, ended or interrupted.
     */
    private PointF quickScaleFocus;
    private boolean quickScale;
    /** Current scaling factor. 当前缩放因子。*/
    private float scaleFactor;
    /** The distance between the two fingers for the current event. 当前事件两个手指之间的距离。*/
    private float currentSpan;
    /** The span of the previous event. 上一个事件的距离。*/
    private float previousSpan;
    private boolean scalingOut;
    /** Absolute change of the span since the gesture's first event. 自手势第一个事件以来距离的绝对变化。*/
    private float spanDelta;
    private float initialSpan;
    private float initialSpanY;
    private float spanSlop;
    /** The x-span for the current event. 当前事件的 x-span。*/
    private float focusDeltaX;
    /** The y-span for the current event. 当前事件的 y-span。*/
    private float focusDeltaY;
    /** The x-span of the previous event. 上一个事件的 x-span。*/
    private float previousFocusDeltaX;
    /** The y-span of the previous event. 上一个事件的 y-span。*/
    private float previousFocusDeltaY;
    private float initialFocusDeltaX;
    private final GestureDetectorCompat gestureDetector;

    @Override
    protected Set<Integer> provideHandledTypes() {
        return supportedTypes;
    }

    @Override
    protected int getRequiredPointersCount() {
        // A two-finger scale in progress needs two pointers. Waiting for a gesture, or a quick
        // scale, needs one.
        return isInProgress() && !quickScale ? 2 : 1;
    }

    @Override
    protected boolean analyzeEvent(MotionEvent ev) {
        final int action = ev.getActionMasked();

        // Checked before super.analyzeEvent so that a second finger or a cancel ends a quick scale
        // before the movement is analyzed. An UP before the gesture starts, as in a plain double
        // tap, only clears the flag.
        if (quickScale) {
            if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_CANCEL) {
                // Another finger down or gesture cancelled, invalid quick scale
                if (isInProgress())
                    interrupt();
                else
                    quickScale = false;
            } else if (!isInProgress() && action == MotionEvent.ACTION_UP) {
                quickScale = false;
            }
        }

        boolean handled = super.analyzeEvent(ev);

        // Runs after super, so the double-tap DOWN that arms quick scale is analyzed by super in
        // the old mode. Either consumer handling the event makes it handled.
        handled |= gestureDetector.onTouchEvent(ev);

        return handled;
    }

    @Override
    protected boolean analyzeMovement() {
        super.analyzeMovement();

        // A second finger during an active quick scale ends the gesture rather than switching to a
        // two-finger scale.
        if (isInProgress() && quickScale && getPointersCount() > 1) {
            gestureStopped();
            return false;
        }

        // Quick scale measures from the fixed double-tap point; a two-finger scale measures from
        // the current focal point.
        final PointF focus = quickScale ? quickScaleFocus : getFocalPoint();
        // Sum the distances of all pointers from the focal point
        focusDeltaX = 0;
        focusDeltaY = 0;
        for (int i = 0; i < getPointersCount(); i++) {
            focusDeltaX += Math.abs(getCurrentEvent().getX(i) - focus.x);
            focusDeltaY += Math.abs(getCurrentEvent().getY(i) - focus.y);
        }
        // The factor of 2 cancels in scaleFactor, which is a ratio of spans, but it does count in
        // spanDelta against spanSlop.
        focusDeltaX *= 2;
        focusDeltaY *= 2;

        // Quick scale uses only vertical distance. Example: focus y 400 and finger y 500 give a
        // span of 200.
        if (quickScale)
            currentSpan = focusDeltaY;
        else
            currentSpan = (float) Math.hypot(focusDeltaX, focusDeltaY);

        // 0 is the unset marker restored by reset(). If the first span measured is 0, the next
        // event takes the initial values again.
        if (initialSpan == 0) {
            // Ensure that we have an initial span
            initialSpan = currentSpan;
            initialFocusDeltaX = focusDeltaX;
            initialSpanY = focusDeltaY;
        }

        // Measured from the gesture's first span, not the previous event. Scaling begins only once
        // this reaches spanSlop, which defaults to 0.
        spanDelta = Math.abs(initialSpan - currentSpan);

        scaleFactor = computeScaleFactor();
        scalingOut = scaleFactor < 1;

        boolean result = false;
        // onScale is called only while the span is positive.
        if (isInProgress() && currentSpan > 0) {
            boolean updatePrev = listener.onScale(this);
            result = updatePrev;
        } else if (canExecute(quickScale ? 15 : 1) &&
                spanDelta >= spanSlop) {
            result = listener.onScaleBegin(this);
            if (result)
                gestureStarted();
        }

        // Updated after the listener calls, so getPreviousSpan() inside a callback returns the
        // previous event's span.
        previousSpan = currentSpan;
        previousFocusDeltaX = focusDeltaX;
        previousFocusDeltaY = focusDeltaY;
        return result;
    }

    private float computeScaleFactor() {
        if (quickScale) {
            // Moving the finger away from the focus downward, or toward it from above, scales up.
            // Example: focus y 400, span 200 to 240 below it gives spanDiff |1 - 1.2| * .5 = .1,
            // so the factor is 1.1.
            boolean scaleUp = getCurrentEvent().getY() < quickScaleFocus.y && currentSpan < previousSpan ||
                    getCurrentEvent().getY() > quickScaleFocus.y && currentSpan > previousSpan;
            float spanDiff = Math.abs(1 - currentSpan / previousSpan) * .5f;
            // With previousSpan 0, the first event after reset, the division yields Infinity or
            // NaN without throwing, and 1 is returned instead.
            return previousSpan <= 0 ? 1 : (scaleUp ? 1 + spanDiff : 1 - spanDiff);

        }
        // Example: a span of 300 going to 330 gives 1.1. Values below 1 set scalingOut.
        return previousSpan > 0 ? (currentSpan / previousSpan) : 1;
    }

    @Override
    protected boolean isSloppyGesture() {
        // Outside quick scale, fewer than two pointers is sloppy.
        return super.isSloppyGesture() || !quickScale && getPointersCount() < 2;
    }

    @Override
    protected void reset() {
        super.reset();
        initialSpan = 0;
        spanDelta = 0;
        currentSpan = 0;
        previousSpan = 0;
        // 1 means no change in size. scalingOut is not reset here.
        scaleFactor = 1;
    }

    @Override
    protected void gestureStopped() {
        super.gestureStopped();
        listener.onScaleEnd(this, velocityX, velocityY);
        // Cleared after the end callback, so the next gesture is a two-finger scale unless another
        // double tap arms quick scale.
        quickScale = false;
    }

    /** Return the previous distance between the two pointers forming the gesture in progress. 返回形成正在进行的手势的两个点之间的先前距离。*/
    public float getPreviousSpan() {
        return previousSpan;
    }

    /**
     * Return the current distance between the two pointers forming the gesture in progress.
     * 返回形成正在进行的手势的两个点之间的当前距离。
     */
    public float getCurrentSpan() {
        return currentSpan;
    }

    /**
     * Return the scaling factor from the previous scale event to the current event.  This value is defined as
     * ({@code getCurrentSpan() / getPreviousSpan()}).
     * 从上一次缩放事件到当前事件的缩放比例。该值定义为 ({@code getCurrentSpan () /getPreviousSpan()}) 。
     */
    public float getScaleFactor() {
        return scaleFactor;
    }

    /**
     * Return if the scaling is depicting an outward scale "scaling out" or in wards scale "scaling in".   Scaling
     * outwards return true, while inwards is false.
     * 如果缩放正在描绘一个向外的比例尺或“向外缩放”或向内的比例尺或“向外缩放”，则返回。向外扩展返回为真，而朝内为假。
     */
    @SuppressWarnings("unused")
    public boolean isScalingOut() {
        return scalingOut;
    }

    /**
     * Set the threshold of the span change (delta change between touch down event and current fingers) above which it would be considered scale.
     * en_US: Set the threshold of the span change (delta change between touch down event and current fingers) above which it would be considered scale
     */
    @SuppressWarnings("unused")
    public void setSpanSlop(float spanSlop) {
        this.spanSlop = spanSlop;
    }

    @SuppressWarnings("unused")
    public void setSpanSlopResource(int id) {
        setSpanSlop(context.getResources().getDimension(id));
    }

    /** The scale listener interface provided to user. */
    public interface ScaleListener {

        boolean onScaleBegin(ScaleGestureDetector detector);

        boolean onScale(ScaleGestureDetector detector);

        void onScaleEnd(ScaleGestureDetector detector, float velocityX, float velocityY);
    }

    /** An empty callback is provided for users who do not need to implement all key methods. */
    @SuppressWarnings("unused")
    public static class SimpleScaleListener implements ScaleListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector, float velocityX, float velocityY) {

        }

    }

    public ScaleGestureDetector(Context context, GestureListener handler) {
        super(context, handler);
        GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // Only the DOWN of the second tap arms quick scale. Returning true consumes every
                // double-tap event.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    quickScale = true;
                    quickScaleFocus = new PointF(e.getX(), e.getY());
                }
                return true;
            }
        };
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
    }


}
