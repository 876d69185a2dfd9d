package gesture;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Detects sideways movement of two pointers using the supplied {@link android.view.MotionEvent}s. The {@link RotationListener}
 * callback will notify users when such a movement has occurred.
 * 使用提供的 {@link android.view.MotionEvent} 检测两个手指的横向移动。当发生这种移动时， {@link RotationListener} 回调会通知用户。
 */
public class RotationGestureDetector extends TwoPointerGestureDetector<RotationGestureDetector.RotationListener> {

    public interface RotationListener {
        boolean onRotationBegin(RotationGestureDetector detector);

        void onRotation(RotationGestureDetector detector, float deltaAngle, float accumulatedAngle);

        boolean onRotationEnd(RotationGestureDetector detector, float deltaAngle, float accumulatedAngle);
    }

    /** Gesture types handled by this detector. */
    private static final Set<Integer> supportedTypes = new HashSet<Integer>() {{
        add(14);
    }};

    /**
     * Defaults to 0, so until setAngleThreshold is called only an exactly vertical line between
     * the pointers passes isWithinAngleThreshold.
     */
    private float angleThreshold;
    private float threshold;

    /** The horizontal movement of the pointers' midpoint since the last event. */
    float deltaRotation;

    /** The horizontal movement accumulated since the gesture has started. */
    float accumulatedRotation;

    @Override
    protected Set<Integer> provideHandledTypes() {
        return supportedTypes;
    }

    @Override
    protected boolean analyzeMovement() {
        super.analyzeMovement();

        // The delta is computed first and then added, so accumulatedRotation includes the current
        // event; reset() clears only the accumulated sum.
        deltaRotation = computeDeltaRotation();
        accumulatedRotation += deltaRotation;

        if (isInProgress() && deltaRotation != 0) {
            return listener.onRotationEnd(this, deltaRotation, accumulatedRotation);
        } else if (canExecute(14) && listener.onRotationBegin(this)) {
            gestureStarted();
            return true;
        }
        return false;
    }

    /**
     * Positive when the midpoint moves right. Example: x 100 and 200 before (mid 150), 110 and 210
     * now (mid 160) gives 10. Needs two ids in pointerIdList.
     */
    float computeDeltaRotation() {
        // horizontal midpoint of the two pointers in the previous event
        float x0 = (getPreviousEvent().getX(getPreviousEvent().findPointerIndex(pointerIdList.get(0)))
                + getPreviousEvent().getX(getPreviousEvent().findPointerIndex(pointerIdList.get(1)))) / 2f;
        // horizontal midpoint of the two pointers in the current event
        float y20 = (getCurrentEvent().getX(getCurrentEvent().findPointerIndex(pointerIdList.get(0)))
                + getCurrentEvent().getX(getCurrentEvent().findPointerIndex(pointerIdList.get(1)))) / 2f;

        return y20 - x0;
    }

    boolean isWithinAngleThreshold() {
        MultiFingerDistances mp = pointersDistanceMap.get(new PointerPair(pointerIdList.get(0), pointerIdList.get(1)));
        // The absolute atan2 is 0..180 degrees, and 90 means one pointer straight above the other.
        // Example: diffX 0, diffY 50 gives 90, deviation 0; diffX equal to diffY gives 45,
        // deviation 45.
        double angle = Math.toDegrees(Math.abs(Math.atan2(mp.getFingersDiffY(), mp.getFingersDiffX())));
        return Math.abs(angle - 90) <= angleThreshold;
    }

    /** Set the maximum deviation, in degrees, of the line between the two pointers from the vertical. */
    public void setAngleThreshold(float thresh) {
        this.angleThreshold = thresh;
    }

    /** Set the distance moved threshold from which callback should be made. Default is 0px.
     * en_US: Set the distance moved threshold from which callback should be made */
    public void setThreshold(float thresh) {
        this.threshold = thresh;
    }

    public void setThresholdResource(int id) {
        setThreshold(context.getResources().getDimension(id));
    }

    @Override
    protected boolean isSloppyGesture() {
        // A pair tilted more than angleThreshold from vertical counts as sloppy, in addition to
        // the base class checks.
        return super.isSloppyGesture() || !isWithinAngleThreshold();
    }

    @Override
    protected boolean canExecute(int type) {
        // Compares the size of the accumulated movement, so left and right count alike; with the
        // default threshold of 0 any movement passes.
        boolean s = Math.abs(accumulatedRotation) >= threshold;
        return s && super.canExecute(type);
    }

    @Override
    protected void reset() {
        super.reset();
        accumulatedRotation = 0;
    }

    @Override
    protected void gestureStopped() {
        super.gestureStopped();
        listener.onRotation(this, velocityX, velocityY);
    }

    public RotationGestureDetector(Context context, GestureListener handler) {
        super(context, handler);
    }
}
