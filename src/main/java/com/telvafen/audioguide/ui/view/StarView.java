/*
 * Shows a rating as five star images and a one-decimal number, built from a fixed layout and set
 * up from XML attributes read by index. setStars picks a full, half or inactive drawable for each
 * star from the current style and stores the value. setStyle only records the style, so a new
 * style shows on the next setStars call. When clickable, each star forwards clicks to onClick,
 * which sets the rating to that star's position, redraws and notifies the optional
 * OnStarClickListener.
 */
package com.telvafen.audioguide.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.StyleableIds;

import com.telvafen.audioguide.R;

import java.util.Locale;

/**
 * Stars view for display
 */

public class StarView extends FrameLayout implements View.OnClickListener {

    private float value;
    private StarStyle style = StarStyle.GRAY_STYLE;
    private TextView starText;
    /**
     * Holds the size as it was given, so its unit depends on the setter: pixels from init, the
     * caller's unit from setTextSizeWithUnit, or scaled pixels from setTextSize.
     */
    private float textSize;

    public void setTextSizeWithUnit(int unit, float size) {
        textSize = size;
        starText.setTextSize(unit, size);
    }

    public enum StarStyle {
        GRAY_STYLE,
        BLUE_STYLE,
        ORANGE_STYLE
    }

    private OnStarClickListener clickListener;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflated with no parent, so the view is attached to this frame only by the addView call
        // at the end of init, after all attributes are applied.
        View view = FrameLayout.inflate(getContext(), R.layout.view_stars, null);
        star1 = (ImageView) view.findViewById(R.id.star1);
        star2 = (ImageView) view.findViewById(R.id.star2);
        star3 = (ImageView) view.findViewById(R.id.star3);
        star4 = (ImageView) view.findViewById(R.id.star4);
        star5 = (ImageView) view.findViewById(R.id.star5);
        starText = (TextView) view.findViewById(R.id.star_text);
        starText.setTextColor(getResources().getColor(R.color.event_type));

        // Attributes are read by position in StyleableIds.starViewAttrs: 0 is clickable, 1 is text
        // visible, 2 is the style ordinal and 3 is the text size, so reordering that array changes
        // what each index means.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.starViewAttrs);
        textSize = typedArray.getDimension(3, 0);
        // The fallback converts 12sp to pixels, e.g. 12 × a scaledDensity of 2.0 = 24px, which is
        // why the size is then applied in COMPLEX_UNIT_PX.
        if (textSize == 0) {
            // default text size of 12sp
            textSize = 12f * getResources().getDisplayMetrics().scaledDensity;
        }
        starText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        boolean isTextVisible = typedArray.getBoolean(1, true);
        setTextVisible(isTextVisible);

        boolean isClickable = typedArray.getBoolean(0, false);
        setClickable(isClickable);
        // The stored integer indexes StarStyle.values(), so it must be 0 to 2, and the star images
        // keep the layout's drawables until setStars runs.
        int newStyle = typedArray.getInt(2, StarStyle.GRAY_STYLE.ordinal());
        setStyle(StarStyle.values()[newStyle]);
        typedArray.recycle();
        addView(view);
    }

    private int getFullStar() {
        switch (style) {
            case GRAY_STYLE:
                return R.drawable.ic_start_gray_act;
            case BLUE_STYLE:
                return R.drawable.star_active_big;
            case ORANGE_STYLE:
                return R.drawable.ic_star_orange_act;
            default:
                return R.drawable.ic_start_gray_act;
        }
    }

    private int getHalfStar() {
        switch (style) {
            case GRAY_STYLE:
                return R.drawable.ic_start_gray_half;
            case BLUE_STYLE:
                // In blue style a half star uses the same drawable as an inactive one, so blue
                // ratings show no half steps.
                return R.drawable.star_normal_big;
            case ORANGE_STYLE:
                return R.drawable.ic_star_orange_half;
            default:
                return R.drawable.ic_start_gray_half;
        }
    }

    private void setOnClickListeners(OnClickListener listener) {
        star1.setOnClickListener(listener);
        star2.setOnClickListener(listener);
        star3.setOnClickListener(listener);
        star4.setOnClickListener(listener);
        star5.setOnClickListener(listener);
    }

    public void setTextVisible(boolean isTextVisible) {
        starText.setVisibility(isTextVisible ? VISIBLE : GONE);
    }

    public int getInactStar() {
        switch (style) {
            case GRAY_STYLE:
                return R.drawable.ic_start_inact;
            case BLUE_STYLE:
                return R.drawable.star_normal_big;
            case ORANGE_STYLE:
                return R.drawable.ic_start_inact;
            default:
                return R.drawable.ic_start_inact;
        }
    }

    public float getValue() {
        return value;
    }

    @Override
    public void onClick(View view) {
        // Maps the clicked star's id to its 1-based position; any other id leaves value unchanged,
        // and the stars are still redrawn with it.
        switch (view.getId()) {
            case R.id.star1:
                value = 1f;
                break;
            case R.id.star2:
                value = 2f;
                break;
            case R.id.star3:
                value = 3f;
                break;
            case R.id.star4:
                value = 4f;
                break;
            case R.id.star5:
                value = 5f;
                break;
        }
        setStars(value);
        if (clickListener != null)
            clickListener.onStarClick(value);
    }

    /**
     * Overrides View.setClickable without calling super, so it only attaches or detaches this view
     * as the listener of the five star images and leaves the frame's own clickable state as it
     * was.
     */
    @Override
    public void setClickable(boolean clickable) {
        if (clickable) {
            setOnClickListeners(this);
        } else {
            setOnClickListeners(null);
        }
    }

    public void setOnStarClick(OnStarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Star n is full when value ≥ n, half when n − 0.5 ≤ value < n, and inactive otherwise; e.g.
     * 2.7 gives full, full, half, inactive, inactive and the text "2.7", and anything below 0.5,
     * negatives included, shows five inactive stars.
     */
    public void setStars(float value) {
        this.value = value;
        int star = getFullStar();
        int halfStar = getHalfStar();
        int inactStar = getInactStar();
        if (value < 0.5) {
            star1.setImageResource(inactStar);
            star2.setImageResource(inactStar);
            star3.setImageResource(inactStar);
        } else if (value < 1) {
            star1.setImageResource(halfStar);
            star2.setImageResource(inactStar);
            star3.setImageResource(inactStar);
        } else if (value < 1.5) {
            star1.setImageResource(star);
            star2.setImageResource(inactStar);
            star3.setImageResource(inactStar);
        } else if (value < 2) {
            star1.setImageResource(star);
            star2.setImageResource(halfStar);
            star3.setImageResource(inactStar);
        } else if (value < 2.5) {
            star1.setImageResource(star);
            star2.setImageResource(star);
            star3.setImageResource(inactStar);
        } else if (value < 3) {
            star1.setImageResource(star);
            star2.setImageResource(star);
            star3.setImageResource(halfStar);
        } else if (value < 3.5) {
            star1.setImageResource(star);
            star2.setImageResource(star);
            star3.setImageResource(star);
        } else if (value < 4) {
            star1.setImageResource(star);
            star2.setImageResource(star);
            star3.setImageResource(star);
            star4.setImageResource(halfStar);
            star5.setImageResource(inactStar);
            // Rounds to one decimal in the default locale with grouping and parentheses for
            // negatives, so 3.75 shows as "3.8", or "3,8" in a German locale.
            starText.setText(String.format(Locale.getDefault(), "%(,.1f", value));
            return;
        } else if (value < 4.5) {
            star1.setImageResource(star);
            star2.setImageResource(star);
            star3.setImageResource(star);
            star4.setImageResource(star);
            star5.setImageResource(inactStar);
            starText.setText(String.format(Locale.getDefault(), "%(,.1f", value));
            return;
        } else if (value < 5) {
            star1.setImageResource(star);
            star2.setImageResource(star);
            star3.setImageResource(star);
            star4.setImageResource(star);
            star5.setImageResource(halfStar);
            starText.setText(String.format(Locale.getDefault(), "%(,.1f", value));
            return;
        } else {
            star1.setImageResource(star);
            star2.setImageResource(star);
            star3.setImageResource(star);
            star4.setImageResource(star);
            star5.setImageResource(star);
            starText.setText(String.format(Locale.getDefault(), "%(,.1f", value));
            return;
        }
        // Reached only for values below 3.5, where stars four and five are always inactive; a
        // value of -1 shows as "(1.0)".
        star4.setImageResource(inactStar);
        star5.setImageResource(inactStar);
        starText.setText(String.format(Locale.getDefault(), "%(,.1f", value));
    }


    public void setStyle(StarStyle style) {
        this.style = style;
    }


    /**
     * TextView.setTextSize(float) reads the size as scaled pixels, unlike the pixel size applied
     * in init.
     */
    public void setTextSize(float size) {
        textSize = size;
        starText.setTextSize(size);
    }

    public interface OnStarClickListener {
        void onStarClick(float value);
    }

}
