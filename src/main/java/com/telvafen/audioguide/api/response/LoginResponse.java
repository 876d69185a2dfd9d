/*
 * Maps a login reply: the user's numeric id, name, password, token, email, timestamps, money,
 * image, language and a promo_registration flag. Every field is public and annotated, and the
 * timestamps and money stay as raw strings.
 */
package com.telvafen.audioguide.api.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("id")
    public long id;

    @SerializedName("name")
    public String name;

    @SerializedName("password")
    public String password;

    @SerializedName("token")
    public String token;

    @SerializedName("email")
    public String email;

    @SerializedName("lastlogin")
    public String lastlogin;

    @SerializedName("created")
    public String created;

    @SerializedName("lastupdated")
    public String lastupdated;

    @SerializedName("money")
    public String money;

    @SerializedName("img")
    public String img;

    @SerializedName("promo_registration")
    public boolean promoRegistration;

    @SerializedName("lang")
    public String lang;



}
