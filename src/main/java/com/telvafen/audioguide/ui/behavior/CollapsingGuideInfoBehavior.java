/*
 * Moves and resizes a guide info view as an AppBarLayout collapses. It interpolates linearly
 * between the child's first-seen position and size and those of a target view named by the
 * collapsedTarget attribute. The first onDependentViewChanged call captures both end states once.
 * Every call then derives a ratio from the app bar's scroll offset and applies it to the child's
 * bounds, the square photo, the star view's size and the shared text size. The ids ivGuidePhoto,
 * tvGuideName and starView must exist inside the child.
 */
package com.telvafen.audioguide.ui.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.StarView;

import app.ui.StyleableIds;

public class CollapsingGuideInfoBehavior extends CoordinatorLayout.Behavior<View>{

    /**
     * Start and end bounds as {x, y, width, height} in coordinator coordinates, filled once by
     * captureInitialBounds.
     */
    private int[] initialBounds;
    private int[] targetBounds;
    private ImageView photoView;
    private TextView nameView;
    private StarView starView;

    private float startTextSize;
    private float startStarHeight;
    private float startStarWidth;

    private float collapsedTextSize;
    private float collapsedStarWidth;
    private float collapsedStarHeight;

    /**
     * Leaves collapsedTargetId at 0; only the attribute constructor validates it.
     */
    public CollapsingGuideInfoBehavior() {

    }

    public CollapsingGuideInfoBehavior(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.collapsedTargetAttrs);
            collapsedTargetId = a.getResourceId(0, 0);
            a.recycle();
        }

        // A missing or zero attribute fails at inflation rather than during scrolling.
        if (collapsedTargetId == 0) {
            throw new IllegalStateException("collapsedTarget attribute not specified on view for behavior");
        }
    }

    private int collapsedTargetId;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        captureInitialBounds(parent, child);

        AppBarLayout appBarLayout = (AppBarLayout)dependency;
        int distanceToScroll = appBarLayout.getTotalScrollRange();
        // ratio goes from 0 when expanded to 1 when fully collapsed. For example, with a total
        // scroll range of 300 px and the app bar at y = -150, ratio is 0.5.
        float ratio = -dependency.getY() / distanceToScroll;

        // Each bound is start + (end - start) * ratio; an x of 40 moving to 100 at ratio 0.5 gives
        // 40 + 30 = 70.
        int newXCoordinate = initialBounds[0] + (int)((targetBounds[0] - initialBounds[0])  * ratio);
        int newYCoordinate = initialBounds[1] + (int)((targetBounds[1] - initialBounds[1])  * ratio);

        int newWidth = initialBounds[2] + (int)((targetBounds[2] - initialBounds[2])  * ratio);
        int newHeight = initialBounds[3] + (int)((targetBounds[3] - initialBounds[3])  * ratio);

        int starHeight = (int) (startStarHeight + (collapsedStarHeight - startStarHeight) * ratio);
        int starWidth = (int) (startStarWidth + (collapsedStarWidth - startStarWidth) * ratio);
        float textSize = startTextSize + (collapsedTextSize - startTextSize) * ratio;

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        layoutParams.width = newWidth;
        layoutParams.height = newHeight;
        child.setLayoutParams(layoutParams);
        child.setX(newXCoordinate);
        child.setY(newYCoordinate);

        ViewGroup.LayoutParams photoLayoutParams = photoView.getLayoutParams();
        // The photo is kept square, with its side equal to the child's current height.
        photoLayoutParams.width = newHeight;
        photoLayoutParams.height = newHeight;
        photoView.setLayoutParams(photoLayoutParams);

        ViewGroup.LayoutParams starLayoutParams = starView.getLayoutParams();
        starLayoutParams.width = starWidth;
        starLayoutParams.height = starHeight;
        starView.setLayoutParams(starLayoutParams);

        // Star view and name share one interpolated pixel size, which starts from the name's
        // initial text size.
        starView.setTextSizeWithUnit(TypedValue.COMPLEX_UNIT_PX, textSize);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    private void captureInitialBounds(CoordinatorLayout parent, View child) {
        // Runs only once; the child's geometry at the first callback becomes the ratio-0 state.
        if (initialBounds != null) {
            return;
        }

        initialBounds = new int[4];
        targetBounds = new int[4];

        initialBounds[0] = (int)child.getX();
        initialBounds[1] = (int)child.getY();
        initialBounds[2] = child.getWidth();
        initialBounds[3] = child.getHeight();

        collapsedTextSize = child.getContext().getResources().getDimension(R.dimen.collapsed_text_size);
        collapsedStarHeight = child.getContext().getResources().getDimension(R.dimen.collapsed_starview_height);
        collapsedStarWidth = child.getContext().getResources().getDimension(R.dimen.collapsed_starview_width);

        View target = parent.findViewById(collapsedTargetId);
        if (target == null) {
            throw new IllegalStateException("target view not found");
        }

        photoView = (ImageView)child.findViewById(R.id.ivGuidePhoto);
        nameView = (TextView)child.findViewById(R.id.tvGuideName);
        starView = (StarView)child.findViewById(R.id.starView);

        startTextSize = nameView.getTextSize();
        startStarHeight = starView.getHeight();
        startStarWidth = starView.getWidth();

        // targetBounds starts at zero, so these += assignments set the size, and the loop below
        // accumulates the position.
        targetBounds[2] += target.getWidth();
        targetBounds[3] += target.getHeight();

        View centralView = target;

        // Sum the offsets of the target up to the coordinator layout
        while (centralView != parent) {

            // getX and getY include translation, so translated ancestors shift the collapsed
            // position; the walk requires target to be nested inside parent.
            int x = (int)centralView.getX();
            int y = (int)centralView.getY();

            targetBounds[0] += x;
            targetBounds[1] += y;

            centralView = (View)centralView.getParent();
        }
    }
}
