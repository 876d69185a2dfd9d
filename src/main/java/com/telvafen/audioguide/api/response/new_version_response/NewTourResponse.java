/*
 * Unwraps a single TourModel sent under the key tour; the public field and the getter return the
 * same object.
 */
package com.telvafen.audioguide.api.response.new_version_response;

import com.telvafen.audioguide.model.new_version_model.TourModel;

import com.google.gson.annotations.SerializedName;

public class NewTourResponse {
    @SerializedName("tour")
    public TourModel tourItem;

    public TourModel getTourItem() {
        return tourItem;
    }
}
