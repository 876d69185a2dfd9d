// Stand-in for AndroidSwipeLayout 1.2 (not served by any registry): the last child (surface) slides left to reveal the child before it (bottom view) at the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final int touchSlop;
    private ShowMode showMode = ShowMode.LayDown;
    private Status status = Status.Close;
    private float downX;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public enum ShowMode {
        LayDown
    }

    public enum Status {
        Middle,
        Open,
        Close
    }

    /**
     * Only three callbacks, with no onStartClose, onUpdate or onHandRelease as in the library.
     */
    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onClose(SwipeLayout layout);
    }

    /**
     * The mode is stored but never read: layout always keeps the bottom view still under the
     * sliding surface, as LayDown does.
     */
    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
        requestLayout();
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public Status getOpenStatus() {
        return status;
    }

    /**
     * Jumps to the open offset at once, unlike the library, whose open() slides smoothly.
     */
    public void open() {
        setStatus(Status.Open);
    }

    public void close() {
        setStatus(Status.Close);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int edge = getWidth() - getPaddingRight();
        for (int i = 0; i < getChildCount() - 1; i++) {
            View child = getChildAt(i);
            child.layout(edge - child.getMeasuredWidth(), child.getTop(), edge, child.getBottom());
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        trackDrag(event);
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackDrag(event);
        return true;
    }

    private void trackDrag(MotionEvent event) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downOffset = surface.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setStatus(Status.Middle);
                }
                if (dragging) {
                    surface.setTranslationX(Math.max(-getDragDistance(), Math.min(0, downOffset + dx)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Release snaps by position alone (past half the bottom view's width opens),
                    // with no fling speed or animation as in the library.
                    setStatus(-surface.getTranslationX() > getDragDistance() / 2f ? Status.Open : Status.Close);
                }
                break;
        }
    }

    private void setStatus(Status next) {
        Status previous = status;
        status = next;
        applyOffset();
        if (previous == next) {
            return;
        }
        for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
            if (previous == Status.Close) {
                listener.onStartOpen(this);
            }
            if (next == Status.Open) {
                listener.onOpen(this);
            } else if (next == Status.Close) {
                listener.onClose(this);
            }
        }
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface == null || status == Status.Middle) {
            return;
        }
        surface.setTranslationX(status == Status.Open ? -getDragDistance() : 0);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int getDragDistance() {
        return getChildCount() < 2 ? 0 : getChildAt(getChildCount() - 2).getMeasuredWidth();
    }
}
