/*
 * Relative layout that applies the same aspect-ratio rule to its own size. Children are measured
 * normally first, and then this layout's measured size is replaced so that one side follows the
 * other by the ratio. The settings come only from XML attributes, and there are no setters.
 */
package com.telvafen.audioguide.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.ui.StyleableIds;

public class AspectRatioLayout extends RelativeLayout {

    private float aspectRatio;
    private boolean aspectRatioEnabled;
    private int dominantMeasurement;

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.aspectRatioAttrs);
        aspectRatio = a.getFloat(0, 1.78f);
        aspectRatioEnabled = a.getBoolean(1, true);
        dominantMeasurement = a.getInt(2, 0);
        a.recycle();

        // Requests a layout so that the next measure uses the values just read.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!aspectRatioEnabled) return;

        int newWidth;
        int newHeight;

        switch (dominantMeasurement) {
            case 0: // Width

                newWidth = getMeasuredWidth();
                newHeight = (int) (newWidth / aspectRatio);

                break;
            case 1: // Height

                newHeight = getMeasuredHeight();
                newWidth = (int) (newHeight * aspectRatio);

                break;
            default:
                throw new IllegalStateException("Unknown measurement with ID " + dominantMeasurement);
        }

        // Children keep the sizes they were measured at for the original specs, and only this
        // layout's size changes; for example, 1000 wide at ratio 1.78 becomes 561 tall.
        setMeasuredDimension(newWidth, newHeight);
    }
}
