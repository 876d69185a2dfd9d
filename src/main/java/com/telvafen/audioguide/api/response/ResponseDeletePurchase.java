/*
 * Holds the one string value the server returns under the key scalar.
 */
package com.telvafen.audioguide.api.response;

import com.google.gson.annotations.SerializedName;

public class ResponseDeletePurchase {
    @SerializedName("scalar")
    private String scalar;

    public String getScalar() {
        return scalar;
    }

    public void setScalar(String scalar) {
        this.scalar = scalar;
    }
}
