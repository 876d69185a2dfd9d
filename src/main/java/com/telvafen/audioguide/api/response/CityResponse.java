/*
 * Receives the city list that the server sends under the key result.
 */
package com.telvafen.audioguide.api.response;

import com.telvafen.audioguide.model.CityItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResponse {

    @SerializedName("result")
    List<CityItem> cityList;

    public List<CityItem> getCityList() {
        return cityList;
    }
}
