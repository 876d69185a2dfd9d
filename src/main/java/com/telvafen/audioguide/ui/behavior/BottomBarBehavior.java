/*
 * Attaches to a CoordinatorLayout child and accepts every nested scroll, on any axis, that starts
 * inside the layout. Scroll events go straight to the base Behavior, so this code does not move
 * the child.
 */
package com.telvafen.audioguide.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class BottomBarBehavior extends CoordinatorLayout.Behavior {
    private static final Interpolator interpolator = new LinearOutSlowInInterpolator();

    public BottomBarBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View thisChild, View directTargetChild, View target, int axes) {
        // Returning true for all axes keeps onNestedScroll calls coming for every scroll.
        return true;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
}
