/*
 * Replaces each [img src=name/] tag in the text with an ImageSpan of the drawable resource of that
 * name, drawn as a square the size of the line height. Every setText call runs the text through
 * buildSpannable and forces BufferType.SPANNABLE, whatever type was requested.
 */
package com.telvafen.audioguide.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.Spannable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView with substituting strings in specific tag {@code [img src=name/]} with images
 */
public class TextViewWithImages extends AppCompatTextView {

    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    public TextViewWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static boolean addImageSpans(Context context, Spannable spannable, float smilesize) {
        // \Q and \E quote the literal parts; the name may use only ASCII letters, digits and
        // underscores, and the reluctant +? still captures the whole name because a literal /]
        // must follow it.
        Pattern refImg = Pattern.compile("\\Q[img src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E");
        boolean hasChanges = false;

        Matcher matcher = refImg.matcher(spannable);
        while (matcher.find()) {

            boolean set = true;
            // ImageSpans lying wholly inside the match are removed so a repeated pass does not
            // stack images, while one reaching past either end of the match stops the new span
            // from being set.
            for (ImageSpan span1 : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                if (spannable.getSpanStart(span1) < matcher.start() || spannable.getSpanEnd(span1) > matcher.end()) {
                    set = false;
                    break;
                }
                spannable.removeSpan(span1);
            }

            String drawableName = spannable.subSequence(matcher.start(1), matcher.end(1)).toString().trim();
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
            // Resources.NotFoundException, so each tag must name an existing drawable.
            int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());

            Drawable drawable = context.getResources().getDrawable(id);
            // Without bounds a drawable has an empty rectangle and the span would draw nothing.
            drawable.setBounds(0, 0, (int) smilesize, (int) smilesize);
            if (set) {
                spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                hasChanges = true;
            }
        }
        return hasChanges;
    }


    private static Spannable buildSpannable(Context context, CharSequence text, float smilesize) {
        Spannable spannable = spannableFactory.newSpannable(text);
        addImageSpans(context, spannable, smilesize);
        return spannable;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(buildSpannable(getContext(), text, getLineHeight()), BufferType.SPANNABLE);
    }

}
