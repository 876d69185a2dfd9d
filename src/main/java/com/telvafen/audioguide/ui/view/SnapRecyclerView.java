/*
 * Horizontal list that turns a fling into a smooth scroll that centres a neighbouring item, then
 * reports the item positions to an OnSnapEndedListener. The screen width is read once at
 * construction and is used for the centring. The layout manager must be a LinearLayoutManager.
 */
package com.telvafen.audioguide.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SnapRecyclerView extends RecyclerView {

    private final int screenWidth;
    private OnSnapEndedListener onSnapEndedListener;

    public SnapRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {

        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();

        int endBorderPosition = manager.findLastVisibleItemPosition();
        int startBorderPosition = manager.findFirstVisibleItemPosition();

        View startBorderView = manager.findViewByPosition(startBorderPosition);
        View endBorderView = manager.findViewByPosition(endBorderPosition);
        // If either edge item has no view, the default fling runs and no snap is reported.
        if (startBorderView == null || endBorderView == null) {
            return super.fling(velocityX, velocityY);
        }
        // A positive horizontal velocity snaps forward to the last visible item; otherwise the
        // list snaps back to the first.
        boolean swiped = velocityX > 0;

        // With a screen of 1080 and an item of 800, endSpace is 140, so a last item whose left
        // edge is at 900 gives a scroll of 760.
        int endSpace = (screenWidth - endBorderView.getWidth()) / 2;
        // startSpace is the right edge a centred first item would have, 800 + 140 = 940, so a
        // right edge at 200 gives a delta of 740, scrolled as -740.
        int startSpace =  startBorderView.getWidth() + (screenWidth - startBorderView.getWidth()) / 2;

        int endBorderViewDelta = endBorderView.getLeft() - endSpace;
        int startBorderViewDelta = startSpace - startBorderView.getRight();

        int stationId, nextStationId;
        if (swiped){
            smoothScrollBy(endBorderViewDelta, 0);
            stationId = startBorderPosition;
            nextStationId = startBorderPosition + 1;
        } else {
            smoothScrollBy(-startBorderViewDelta, 0);
            stationId = endBorderPosition;
            nextStationId = endBorderPosition - 1;
        }

        // The listener is called right after the smooth scroll starts, not when it stops. The next
        // position is one past or one before the current one, depending on direction.
        if (onSnapEndedListener != null) {
            onSnapEndedListener.onSnapEnded(stationId, nextStationId);
        }

        // Returning true marks the fling as handled, so the default fling does not also run.
        return true;
    }

    public void setOnSnapEndedListener(OnSnapEndedListener onSnapEndedListener) {
        this.onSnapEndedListener = onSnapEndedListener;
    }

    public interface OnSnapEndedListener {
        void onSnapEnded(int currentStationId, int nextStationId);
    }

}
