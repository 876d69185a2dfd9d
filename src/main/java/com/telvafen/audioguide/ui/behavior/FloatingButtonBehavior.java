/*
 * Shrinks a floating button to nothing and makes it unclickable while content scrolls down, then
 * restores full size and clickability when content scrolls up. Scaling runs through one reused
 * animator, 300 ms on a linear-out-slow-in curve.
 */
package com.telvafen.audioguide.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class FloatingButtonBehavior extends CoordinatorLayout.Behavior {
    private static final Interpolator interpolator = new LinearOutSlowInInterpolator();

    private ViewPropertyAnimatorCompat offsetAnimator;

    public FloatingButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void ensureAnimator(View child) {
        if (offsetAnimator == null) {
            offsetAnimator = ViewCompat.animate(child);
            offsetAnimator.setDuration(300);
            offsetAnimator.setInterpolator(interpolator);
        } else {
            offsetAnimator.cancel();
        }
    }

    /**
     * translation is used as the target scale factor for both axes: 0 hides the view and 1 shows
     * it at normal size.
     */
    private void animateTranslation(View child, int translation) {
        ensureAnimator(child);
        offsetAnimator.scaleX(translation).start();
        offsetAnimator.scaleY(translation).start();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View thisChild, View directTargetChild, View target, int axes) {
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyConsumed > 0 || dyUnconsumed > 0) {
            animateTranslation(child,0);
            // Clickability changes right away, not when the animation ends.
            child.setClickable(false);
        } else if (dyConsumed < 0 || dyUnconsumed < 0) {
            animateTranslation(child,1);
            child.setClickable(true);
        }

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
