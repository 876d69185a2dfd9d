package gesture;

import android.graphics.PointF;
import android.view.MotionEvent;

/** Utility helper class to correctly retrieve pointers coordinates.
 * en_US: Utility helper class to correctly retrieve pointers coordinates. */
public class PointerUtils {
    public static float getCorrectedX(MotionEvent ev, int ptrIndex) {
        // The raw minus local offset of the first pointer is applied to every pointer. An index at
        // or beyond the pointer count returns 0 instead of throwing.
        float off = ev.getRawX() - ev.getX();
        return ptrIndex < ev.getPointerCount() ? ev.getX(ptrIndex) + off : 0;
    }

    public static float getCorrectedY(MotionEvent ev, int ptrIndex) {
        float off = ev.getRawY() - ev.getY();
        return ptrIndex < ev.getPointerCount() ? ev.getY(ptrIndex) + off : 0;
    }

    /** Return the center point of the pointers in the provided MotionEvent.
     *
     * @param ev MotionEvent to find the centroid of
     * @return a PointF of the centroid
     * en_US: Return the center point of the pointers in the provided MotionEvent */
    public static PointF centroid(MotionEvent ev) {
        int ptrCount = ev.getPointerCount();
        float x = 0;
        float y = 0;

        for (int i = 0; i < ptrCount; i++) {
            x += ev.getX(i);
            y += ev.getY(i);
        }

        // Averages local getX/getY, not the corrected coordinates. With no pointers this is 0/0,
        // which gives NaN.
        return new PointF(x/ptrCount, y/ptrCount);

    }
}
