// Stand-in for AndroidSwipeLayout 1.2 (not served by any registry): remembers the open row across rebinding and closes the others when one opens.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;

import java.util.HashSet;
import java.util.Set;

public class SwipeItemMangerImpl {
    public final int INVALID_POSITION = -1;

    /**
     * Only one open position is tracked and there is no mode setting, so rows always behave as the
     * library's Single mode.
     */
    protected int mOpenPosition = INVALID_POSITION;
    protected Set<SwipeLayout> mShownLayouts = new HashSet<>();
    protected SwipeAdapterInterface swipeAdapterInterface;

    public SwipeItemMangerImpl(SwipeAdapterInterface swipeAdapterInterface) {
        this.swipeAdapterInterface = swipeAdapterInterface;
    }

    public void bind(View view, int position) {
        int resId = swipeAdapterInterface.getSwipeLayoutResourceId(position);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(resId);
        if (swipeLayout == null) {
            throw new IllegalStateException("can not find SwipeLayout in target view");
        }
        SwipeMemory swipeMemory = (SwipeMemory) swipeLayout.getTag(resId);
        if (swipeMemory == null) {
            swipeMemory = new SwipeMemory();
            swipeLayout.addSwipeListener(swipeMemory);
            swipeLayout.setTag(resId, swipeMemory);
        }
        swipeMemory.position = position;
        mShownLayouts.add(swipeLayout);
        if (position == mOpenPosition) {
            swipeLayout.open();
        } else {
            swipeLayout.close();
        }
    }

    public void closeAllItems() {
        mOpenPosition = INVALID_POSITION;
        for (SwipeLayout swipeLayout : new HashSet<>(mShownLayouts)) {
            swipeLayout.close();
        }
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }

    class SwipeMemory implements SwipeLayout.SwipeListener {
        int position = INVALID_POSITION;

        @Override
        public void onStartOpen(SwipeLayout layout) {
            for (SwipeLayout swipeLayout : new HashSet<>(mShownLayouts)) {
                if (swipeLayout != layout) {
                    swipeLayout.close();
                }
            }
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            mOpenPosition = position;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (position == mOpenPosition) {
                mOpenPosition = INVALID_POSITION;
            }
        }
    }
}
