/*
 * Gson reply whose img field is exposed as the new image URL.
 */
package com.telvafen.audioguide.api.response.new_version_response;

import com.google.gson.annotations.SerializedName;

public class UpdateImageResponse {
    @SerializedName("img")
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
