/*
 * Carries the carousel position to scroll to; the index is final once the event is built.
 */
package com.telvafen.audioguide.api.eventBus.new_api_events;

public class ScrollCarouselEvent {
    private final int position;

    public ScrollCarouselEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
