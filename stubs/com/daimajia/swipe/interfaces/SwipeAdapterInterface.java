// Stand-in for AndroidSwipeLayout 1.2 (not served by any registry): tells the item manager which view of a row swipes.
package com.daimajia.swipe.interfaces;

public interface SwipeAdapterInterface {
    int getSwipeLayoutResourceId(int position);
}
