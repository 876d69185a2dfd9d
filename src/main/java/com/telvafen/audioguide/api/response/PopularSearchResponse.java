/*
 * Gson reply whose texts array becomes the list of popular search strings.
 */
package com.telvafen.audioguide.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PopularSearchResponse {
    @SerializedName("texts")
    private List<String> texts;

    public List<String> getTexts() {
        return texts;
    }
}
