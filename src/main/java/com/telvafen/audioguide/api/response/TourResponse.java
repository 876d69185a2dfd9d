/*
 * Pairs one guide with one tour, read from the keys guide and tour into public fields that have no
 * accessors.
 */
package com.telvafen.audioguide.api.response;

import com.telvafen.audioguide.model.GuideItem;
import com.telvafen.audioguide.model.TourItem;

import com.google.gson.annotations.SerializedName;

public class TourResponse {

    @SerializedName("guide")
    public GuideItem guideItem;
    @SerializedName("tour")
    public TourItem tourItem;


}
