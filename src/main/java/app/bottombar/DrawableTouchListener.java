/*
 * Turns a finger lift on a TextView into a callback that names which compound-drawable edge was
 * hit, by comparing the touch position with the view's total padding on each side. Subclasses
 * override the hooks for the edges they need. The horizontal checks run first, so a touch in a
 * corner counts as left or right rather than top or bottom.
 */
package app.bottombar;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class DrawableTouchListener implements View.OnTouchListener
{
    protected void onLeftDrawableTouched(TextView view)
    {
        // Do nothing
    }

    protected void onRightDrawableTouched(TextView view)
    {
        // Fails unless overridden
        throw null;
    }

    protected void onTopDrawableTouched(TextView view)
    {
        // Do nothing
    }

    protected void onBottomDrawableTouched(TextView view)
    {
        // Do nothing
    }

    /**
     * Returns true for every event, including other views and other actions, so the view's own
     * touch handling never receives them.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if (view instanceof TextView)
        {
            TextView textView = (TextView)view;
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                // Total padding includes the drawable, so with a left total padding of 48 px a
                // lift at x 30 counts as a left touch.
                if (event.getX() <= textView.getTotalPaddingLeft())
                {
                    // Left drawable was touched
                    onLeftDrawableTouched(textView);
                }
                else if (event.getX() >= (textView.getWidth() - textView.getTotalPaddingRight()))
                {
                    // Right drawable was touched
                    onRightDrawableTouched(textView);
                }
                else if (event.getY() <= textView.getTotalPaddingTop())
                {
                    // Top drawable was touched
                    onTopDrawableTouched(textView);
                }
                else if (event.getY() >= (textView.getHeight() - textView.getTotalPaddingBottom()))
                {
                    // Bottom drawable was touched
                    onBottomDrawableTouched(textView);
                }
            }
        }
        return true;
    }
}
