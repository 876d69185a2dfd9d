/*
 * Hides a top bar by sliding it up by its own height when content scrolls down, and slides it back
 * when content scrolls up. Hiding needs scroll that the list actually consumed, while showing
 * reacts to consumed or leftover upward scroll. Both moves use one reused 300 ms animator.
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

public class TopBarBehavior extends CoordinatorLayout.Behavior {
    private static final Interpolator interpolator = new LinearOutSlowInInterpolator();

    private ViewPropertyAnimatorCompat offsetAnimator;

    public TopBarBehavior(Context context, AttributeSet attrs) {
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

    private void animateOffset(View child, int translation) {
        ensureAnimator(child);
        offsetAnimator.translationY(translation).start();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View thisChild, View directTargetChild, View target, int axes) {
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        // Leftover downward scroll alone, as at the end of a list, leaves the bar where it is.
        if (dyConsumed > 0) {
            // The translation is minus the bar's height: a 48 px bar ends at -48, fully above its
            // laid-out position.
            int marginTop = - child.getHeight();
            animateOffset(child, marginTop);
        } else if (dyConsumed < 0 || dyUnconsumed < 0) {
            int marginTop = 0;
            animateOffset(child, marginTop);
        }

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }

}
