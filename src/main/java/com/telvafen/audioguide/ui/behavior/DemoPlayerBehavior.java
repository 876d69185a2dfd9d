/*
 * Slides a PlayAudioView down as content scrolls down and back up as it scrolls up, for any nested
 * scroll in the CoordinatorLayout. A downward scroll animates translationY to the view's bottom
 * margin and an upward one to 0. Each animation runs 300 ms on a linear-out-slow-in curve. One
 * animator, created for the first child seen, is reused and cancelled before each new target.
 */
package com.telvafen.audioguide.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.telvafen.audioguide.ui.view.PlayAudioView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class DemoPlayerBehavior extends CoordinatorLayout.Behavior<PlayAudioView> {
    private static final Interpolator interpolator = new LinearOutSlowInInterpolator();

    private ViewPropertyAnimatorCompat offsetAnimator;

    public DemoPlayerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void ensureAnimator(View child) {
        // The animator is bound to the first child passed in; later calls reuse it and cancel any
        // running animation, so only the newest target applies.
        if (offsetAnimator == null) {
            offsetAnimator = ViewCompat.animate(child);
            offsetAnimator.setDuration(300);
            offsetAnimator.setInterpolator(interpolator);
        } else {
            offsetAnimator.cancel();
        }
    }

    public void animateOffset(View child, int translation) {
        ensureAnimator(child);
        Log.d("OFFSET", "OFFSET = " + translation);
        offsetAnimator.translationY(translation).start();
    }


    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, PlayAudioView thisChild, View directTargetChild, View target, int axes) {
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, PlayAudioView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();

        // Both consumed and leftover downward scroll count, so the view also moves when the list
        // is already at its end.
        if (dyConsumed > 0 || dyUnconsumed > 0) {
            int marginBottom = params.bottomMargin;
            // Moves the view down by exactly bottomMargin; with a 56 px margin it ends 56 px
            // lower.
            animateOffset(child, marginBottom);
        } else if (dyConsumed < 0 || dyUnconsumed < 0) {
            int marginBottom = 0;
            animateOffset(child, marginBottom);
        }

        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
