/*
 * Unwraps the single BannerWhatsNew object that the server places under the key banner.
 */
package com.telvafen.audioguide.api.response;

import com.telvafen.audioguide.model.BannerWhatsNew;

import com.google.gson.annotations.SerializedName;

public class ResponseDataBanner {

    @SerializedName("banner")
    BannerWhatsNew banner;

    public BannerWhatsNew getBanner() {
        return banner;
    }
}
