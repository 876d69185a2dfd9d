/*
 * Animates a view's height: a ValueAnimator runs between two pixel values, and each frame's value
 * is written into the view's layout params.
 */
package app.support;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class HeightAnimator {

    public static Animator animateHeight(final View targetView, int heightFrom, int heightTo, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(heightFrom, heightTo);
        valueAnimator.addUpdateListener(animator -> applyAnimatedHeight(targetView, animator));
        valueAnimator.setDuration(duration);
        // The animator is returned without being started, so the caller must call start();
        // duration is in milliseconds.
        return valueAnimator;
    }


    private static void applyAnimatedHeight(View targetView, ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = targetView.getLayoutParams();
        int value = (int) valueAnimator.getAnimatedValue();
        layoutParams.height = value;
        // Setting the params again makes the view request a new layout, which is what makes the
        // height change appear on screen.
        targetView.setLayoutParams(layoutParams);
    }
}
