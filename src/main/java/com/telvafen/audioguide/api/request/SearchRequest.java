/*
 * Request body that Gson serialises to a single text field with the query.
 */
package com.telvafen.audioguide.api.request;

import com.google.gson.annotations.SerializedName;

public class SearchRequest {
    @SerializedName("text")
    private String text;

    public SearchRequest(String text) {
        this.text = text;
    }
}
