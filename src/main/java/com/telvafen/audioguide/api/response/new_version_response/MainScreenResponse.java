/*
 * Carries the main screen's tour models and guides, plus a price-change marker and a banner id.
 * The marker arrives as a string under the key priecechange, and isPriceChanged turns it into a
 * boolean.
 */
package com.telvafen.audioguide.api.response.new_version_response;

import com.telvafen.audioguide.model.new_version_model.NewGuideItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainScreenResponse {

    private List<TourModel> excursions;

    private List<NewGuideItem> guides;

    @SerializedName("priecechange")
    private String priceChange;

    @SerializedName("bannerid")
    private String bannerId;

    public String getBannerId() {
        return bannerId;
    }

    public List<TourModel> getExcursions() {
        return excursions;
    }

    public List<NewGuideItem> getGuides() {
        return guides;
    }

    public String getPriceChange() {
        return priceChange;
    }

    /**
     * Compares against the literal "1", so "1" gives true, while "0", "true" or " 1" give false.
     */
    public boolean isPriceChanged(){
        return priceChange.equals("1");
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setExcursions(List<TourModel> excursions) {
        this.excursions = excursions;
    }

    public void setGuides(List<NewGuideItem> guides) {
        this.guides = guides;
    }
}
