/*
 * Carries the name, pass and device id sent for an email login, which Gson writes under the keys
 * name, pass and deviceid; there are no setters, so the values come from the constructor.
 */
package com.telvafen.audioguide.api.request;

import com.google.gson.annotations.SerializedName;

public class LoginByEmailRequest {
    @SerializedName("name")
    String name;

    @SerializedName("pass")
    String pass;

    @SerializedName("deviceid")
    String deviceid;

    public String getDeviceid() {
        return deviceid;
    }

    public String getToken() {
        return pass;
    }

    public LoginByEmailRequest(String name, String pass, String deviceid) {
        this.name = name;
        this.pass = pass;
        this.deviceid = deviceid;
    }

    public String getType() {
        return name;
    }
}
