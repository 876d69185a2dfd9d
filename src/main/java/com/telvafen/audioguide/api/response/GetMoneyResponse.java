/*
 * Gson reply holding the money value as an unparsed string.
 */
package com.telvafen.audioguide.api.response;

import com.google.gson.annotations.SerializedName;

public class GetMoneyResponse {
    @SerializedName("money")
    private String money;

    public String getMoney() {
        return money;
    }
}
