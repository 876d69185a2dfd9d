/*
 * Wraps the main-screen search response in a SuccessEvent for the bus. The response can be
 * replaced through the setter after the event is built, so subscribers see whatever was set last.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.api.response.new_version_response.MainScreenResponse;

/**
 * Класс для посылки события "при удачном поиске". Возвращает ответ поиска.
 */
public class SearchSuccessEvent extends SuccessEvent {

    private MainScreenResponse searchResponse;

    public SearchSuccessEvent(MainScreenResponse searchResponse) {
        this.searchResponse = searchResponse;
    }

    public MainScreenResponse getSearchResponse() {
        return searchResponse;
    }

    public void setSearchResponse(MainScreenResponse searchResponse) {
        this.searchResponse = searchResponse;
    }
}
