/*
 * Holds a guide item together with a list of tour models in fields named guide and excursions. The
 * setters allow the same object to be built in code.
 */
package com.telvafen.audioguide.api.response.new_version_response;

import com.telvafen.audioguide.model.new_version_model.NewGuideItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;

import java.util.List;

public class GuideProfileResponse {

    private NewGuideItem guide;

    private List<TourModel> excursions;

    public List<TourModel> getExcursions() {
        return excursions;
    }

    public NewGuideItem getGuide() {
        return guide;
    }

    public void setExcursions(List<TourModel> excursions) {
        this.excursions = excursions;
    }

    public void setGuide(NewGuideItem guide) {
        this.guide = guide;
    }
}
