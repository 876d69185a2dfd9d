/*
 * Failure event whose only data is the message passed up to FailureEvent.
 */
package com.telvafen.audioguide.api.eventBus;

public class BannerWhatsNewFailureEvent extends FailureEvent {
    public BannerWhatsNewFailureEvent(String message) {
        super(message);
    }
}
