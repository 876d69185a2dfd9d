/*
 * Gson reply mapping the reviews array to Review objects; the list is null when the key is absent.
 */
package com.telvafen.audioguide.api.response.new_version_response;

import com.google.gson.annotations.SerializedName;
import com.telvafen.audioguide.model.new_version_model.Review;

import java.util.List;

public class ReviewsResponse {
    @SerializedName("reviews")
    private List<Review> reviews;

    public List<Review> getReviews() {
        return reviews;
    }
}
