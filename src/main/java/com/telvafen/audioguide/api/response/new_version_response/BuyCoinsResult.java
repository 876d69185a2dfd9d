package com.telvafen.audioguide.api.response.new_version_response;

import com.google.gson.annotations.SerializedName;

public class BuyCoinsResult {
    /**
     * The user's balance after the recharge, as text.
     */
    @SerializedName("coins")
    private String coins;

    public String getCoins() {
        return coins;
    }
}
