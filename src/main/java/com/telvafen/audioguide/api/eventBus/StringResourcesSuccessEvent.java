package com.telvafen.audioguide.api.eventBus;

import java.util.Map;

/**
 * The labels are already stored in preferences when this is sent.
 */
public class StringResourcesSuccessEvent extends SuccessEvent {

    public StringResourcesSuccessEvent(Map<String, String> labels) {
    }
}
