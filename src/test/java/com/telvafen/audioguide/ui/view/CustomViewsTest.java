/*
 * Robolectric tests that build three custom views from attribute sets made in code, then check
 * their measured sizes, their attribute-driven look and their click handling. Every measure call
 * passes EXACTLY specs through `exactly`, so any measured size that differs from the requested one
 * comes from the view's own aspect-ratio logic. Each view takes the shared activity as its
 * context.
 */
package com.telvafen.audioguide.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.telvafen.audioguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CustomViewsTest {

    /**
     * `setup()` drives the activity through create, start and resume, so views get a live themed
     * context. JUnit makes a fresh test instance, and so a fresh activity, for each test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void aspectRatioImageViewDerivesHeightFromWidth() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectRatio, "2.0")
                .addAttribute(R.attr.dominantMeasurement, "width")
                .build();
        AspectRatioImageView view = new AspectRatioImageView(activity, attrs);
        // Width is dominant and the ratio is 2.0, so the exact 400 width is kept and the height
        // becomes 400 / 2 = 200, overriding the exact 50 that was asked for.
        view.measure(exactly(400), exactly(50));
        assertEquals(400, view.getMeasuredWidth());
        assertEquals(200, view.getMeasuredHeight());
    }

    @Test
    public void aspectRatioLayoutDerivesWidthFromHeightAndCanBeDisabled() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectRatio, "1.5")
                .addAttribute(R.attr.dominantMeasurement, "height")
                .build();
        AspectRatioLayout layout = new AspectRatioLayout(activity, attrs);
        // Height is dominant and the ratio is 1.5, so the exact 100 height is kept and the width
        // becomes 100 × 1.5 = 150, ignoring the exact 10.
        layout.measure(exactly(10), exactly(100));
        assertEquals(150, layout.getMeasuredWidth());
        assertEquals(100, layout.getMeasuredHeight());

        AttributeSet off = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.aspectRatioEnabled, "false")
                .build();
        AspectRatioLayout plain = new AspectRatioLayout(activity, off);
        // With `aspectRatioEnabled` false, the layout keeps the exact 10 width it was given.
        plain.measure(exactly(10), exactly(100));
        assertEquals(10, plain.getMeasuredWidth());
    }

    @Test
    public void starViewReadsItsAttributesAndRatesOnClick() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.starClickable, "true")
                .addAttribute(R.attr.starShowText, "false")
                .addAttribute(R.attr.starStyle, "orange")
                .build();
        StarView stars = new StarView(activity, attrs);
        // A one-element array lets the lambda record the rating, since lambdas may only capture
        // effectively final locals.
        float[] rated = {0};
        stars.setOnStarClick(value -> rated[0] = value);

        assertEquals(View.GONE, stars.findViewById(R.id.star_text).getVisibility());
        assertEquals(R.drawable.ic_start_inact, stars.getInactStar());
        // `performClick` returns true only when a click listener ran, so this proves
        // `starClickable` attached one; the tap on the third star must then set the value and
        // notify the listener with 3.
        assertTrue(stars.findViewById(R.id.star3).performClick());
        assertEquals(3f, stars.getValue(), 0f);
        assertEquals(3f, rated[0], 0f);

        // With no attributes, the defaults are tested: stars are not clickable, so `performClick`
        // returns false, and the text stays visible.
        StarView fixed = new StarView(activity, Robolectric.buildAttributeSet().build());
        assertFalse(fixed.findViewById(R.id.star3).performClick());
        assertEquals(View.VISIBLE, ((TextView) fixed.findViewById(R.id.star_text)).getVisibility());
    }
}
