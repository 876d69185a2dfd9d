package com.telvafen.audioguide.api.request;

import com.google.gson.annotations.SerializedName;

public class UpdatePasswordRequest {
    /**
     * The SHA-256 hex digest of the new password, never the password itself.
     */
    @SerializedName("password")
    private String password;

    public UpdatePasswordRequest(String password) {
        this.password = password;
    }
}
