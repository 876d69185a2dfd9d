/*
 * Marker event with no data; receivers react to its type alone.
 */
package com.telvafen.audioguide.api.eventBus;

public class NoConnectionEvent {

    public NoConnectionEvent() {
    }

}
