/*
 * Receives the list of feedback items that arrives under the JSON key feedbacks; only a getter is
 * provided.
 */
package com.telvafen.audioguide.api.response;

import com.telvafen.audioguide.model.FeedbackItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackListResponse {

    @SerializedName("feedbacks")
    List<FeedbackItem> feedbacks;

    public List<FeedbackItem> getFeedbacks() {
        return feedbacks;
    }
}
