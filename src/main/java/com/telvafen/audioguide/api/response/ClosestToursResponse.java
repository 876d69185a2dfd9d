/*
 * Maps a reply that carries guides and tour categories, read from the keys guides and tours. The
 * fields are public, so the getters and direct field access return the same lists.
 */
package com.telvafen.audioguide.api.response;

import com.telvafen.audioguide.model.GuideItem;
import com.telvafen.audioguide.model.TourCategory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClosestToursResponse {

    @SerializedName("guides")
    public List<GuideItem> guideList;
    @SerializedName("tours")
    public List<TourCategory> categories;

    public List<TourCategory> getCategories() {
        return categories;
    }

    public List<GuideItem> getGuideList() {
        return guideList;
    }
}
