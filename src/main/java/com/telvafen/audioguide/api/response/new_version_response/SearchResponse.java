/*
 * Holds a list of tour models named excursions. It is Serializable and offers a no-arg constructor
 * and a setter, as well as a constructor that takes the list and stores it by reference.
 */
package com.telvafen.audioguide.api.response.new_version_response;

import com.telvafen.audioguide.model.new_version_model.TourModel;

import java.io.Serializable;
import java.util.List;

public class SearchResponse implements Serializable {

    private List<TourModel> excursions;

    public SearchResponse() {
    }

    public SearchResponse(List<TourModel> excursions) {
        this.excursions = excursions;
    }

    public List<TourModel> getExcursions() {
        return excursions;
    }

    public void setExcursions(List<TourModel> excursions) {
        this.excursions = excursions;
    }
}
