/*
 * Gson-serialised feedback body holding an id, a star rating and free text, filled through setters
 * after the empty constructor.
 */
package com.telvafen.audioguide.api.request;

import com.google.gson.annotations.SerializedName;

public class FeedbackRequest {
    @SerializedName("id")
    private String id;

    /**
     * A float, so a rating such as 3.5 is sent as it is.
     */
    @SerializedName("stars")
    private float stars;

    @SerializedName("text")
    private String text;

    public FeedbackRequest() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getStars() {
        return stars;
    }

    public void setStars(float stars) {
        this.stars = stars;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
