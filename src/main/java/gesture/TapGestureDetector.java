/*
 * Feeds touch events to the platform-style compat gesture detector and relays each tap, press,
 * scroll, fling or double-tap it recognises to the user's listener. Events enter through
 * analyzeEvent. The compat detector calls the internal tapListener, and each of its methods
 * forwards to the user's callback only when canExecute accepts the number tied to that gesture.
 */
package gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;

/**
 * Detects tap gestures using the supplied {@link MotionEvent}s. The {@link TapListener}
 * callback will notify users when a tap gesture occurs.
 * 使用提供的 {@link MotionEvent} 检测点击手势。当点击手势发生时， {@link TapListener}  回调将通知用户。
 *
 * @see GestureDetectorCompat
 */

public class TapGestureDetector extends BaseGestureDetector<TapGestureDetector.TapListener> {

    /**
     * A single interface joining both platform callback sets, so one listener object receives
     * every gesture the compat detector reports.
     */
    public interface TapListener extends GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    }

    /**
     * This adapter is what the compat detector calls. In the boolean callbacks the &&
     * short-circuits: when canExecute refuses, the user's method is never called and false is
     * returned, so the event counts as not consumed. The void callbacks simply skip the call.
     */
    final TapListener tapListener = new TapListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return canExecute(9) && listener.onDown(e);
        }

        @Override
        public void onShowPress(MotionEvent e) {
            if (canExecute(8))
                listener.onShowPress(e);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return canExecute(5) && listener.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return canExecute(0) && listener.onScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (canExecute(6))
                listener.onLongPress(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return canExecute(7) && listener.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return canExecute(12) && listener.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return canExecute(10) && listener.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return canExecute(11) && listener.onDoubleTapEvent(e);
        }
    };

    private final GestureDetectorCompat gestureDetectorCompat;

    /**
     * An empty callback is provided for users who do not need to implement all tap
     * callbacks.
     */
    @SuppressWarnings("unused")
    public abstract static class SimpleTapListener implements TapListener {
        /**
         * Only these four callbacks get empty defaults, each returning false where a boolean is
         * due. onDown, onSingleTapUp, onLongPress, onFling and onSingleTapConfirmed stay
         * unimplemented, which is why the class is abstract and subclasses must supply them.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }
    }

    @Override
    protected boolean analyzeEvent(MotionEvent ev) {
        // Tap handling ignores any per-event bookkeeping here; the result is whatever the compat
        // detector reports, which reflects the gated callbacks above.
        return gestureDetectorCompat.onTouchEvent(ev);
    }

    public TapGestureDetector(Context context, GestureListener handler) {
        super(context, handler);
        // Built in the constructor body because field initialisers, including tapListener, have
        // already run once super(...) returns, so the detector gets a non-null listener.
        gestureDetectorCompat = new GestureDetectorCompat(context, tapListener);
    }
}
