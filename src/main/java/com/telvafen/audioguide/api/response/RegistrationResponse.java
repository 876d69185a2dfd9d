/*
 * Registration reply; promoRegistration stays false when the key is absent.
 */
package com.telvafen.audioguide.api.response;

import com.google.gson.annotations.SerializedName;

public class RegistrationResponse {

    @SerializedName("promo_registration")
    public boolean promoRegistration;
}
