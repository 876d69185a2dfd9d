/*
 * Image view that measures normally, then replaces one measured side so that width divided by
 * height equals a ratio. The ratio comes from XML attributes or the setters. The side marked
 * dominant keeps its measured size, and the other side is derived from it. Each setter requests a
 * new layout so that the change takes effect.
 */
package com.telvafen.audioguide.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.StyleableIds;

public class AspectRatioImageView extends AppCompatImageView {

    private float aspectRatio;
    private boolean aspectRatioEnabled;
    private int dominantMeasurement;

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes are read by index into the styleable array: index 0 is the ratio, 1 the
        // on/off flag and 2 the dominant side. The defaults are 1.78, enabled and width, and the
        // array is recycled right after reading.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.aspectRatioAttrs);
        aspectRatio = a.getFloat(0, 1.78f);
        aspectRatioEnabled = a.getBoolean(1, true);
        dominantMeasurement = a.getInt(2, 0);
        a.recycle();
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public boolean getAspectRatioEnabled() {
        return aspectRatioEnabled;
    }

    public int getDominantMeasurement() {
        return dominantMeasurement;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) return;

        int newWidth, newHeight;
        switch (dominantMeasurement) {
            case 0: // Width
                newWidth = getMeasuredWidth();
                // Width-led: a measured width of 356 with ratio 1.78 gives 356 / 1.78 = 200 as the
                // height, and the cast drops any fraction.
                newHeight = (int) (newWidth / aspectRatio);
                break;
            case 1: // Height
                newHeight = getMeasuredHeight();
                // Height-led: a measured height of 200 gives 200 * 1.78 = 356 as the width.
                newWidth = (int) (newHeight * aspectRatio);
                break;
            default:
                // The XML value is not range-checked when it is read, so a value other than 0 or 1
                // only fails here, on the first measure.
                throw new IllegalStateException("Unknown measurement with ID " + dominantMeasurement);
        }

        // This overwrites the size that super just measured, and the limits in the measure specs
        // are not applied again.
        setMeasuredDimension(newWidth, newHeight);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // While the ratio is disabled it has no effect on measuring, so no layout pass is
        // requested.
        if (aspectRatioEnabled) requestLayout();
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
        requestLayout();
    }

    public void setDominantMeasurement(int dominantMeasurement) {
        if (dominantMeasurement != 1 && dominantMeasurement != 0) {
            throw new IllegalArgumentException("Invalid measurement type.");
        }

        this.dominantMeasurement = dominantMeasurement;
        requestLayout();
    }
}
