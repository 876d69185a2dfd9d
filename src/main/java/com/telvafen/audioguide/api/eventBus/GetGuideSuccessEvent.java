/*
 * Success event wrapping a GuideProfileResponse, which setResponse can replace after the event is
 * built.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.api.response.new_version_response.GuideProfileResponse;

public class GetGuideSuccessEvent extends SuccessEvent {
    private GuideProfileResponse response;

    public GetGuideSuccessEvent(GuideProfileResponse response) {
        this.response = response;
    }

    public GuideProfileResponse getResponse() {
        return response;
    }

    public void setResponse(GuideProfileResponse response) {
        this.response = response;
    }
}
