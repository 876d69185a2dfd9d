/*
 * Records one user action with its excursion id, time and position. It is stored in Realm and
 * mapped to JSON keys through Gson's SerializedName.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class LogDbItem extends RealmObject {
    @SerializedName("excursion_id")
    private String excursionId;
    /**
     * The time string is the primary key, so each stored entry needs a distinct value in whole
     * seconds.
     */
    @SerializedName("time")
    @PrimaryKey
    private String time;
    @SerializedName("action")
    private String action;
    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;

    public LogDbItem() {
    }

    /**
     * Stamps the current time in whole seconds since the epoch; for example, 12345678 ms becomes
     * "12345". coordinates must hold at least two entries, latitude first and longitude second,
     * and a shorter list throws IndexOutOfBoundsException.
     */
    public LogDbItem(String excursionId, List<String> coordinates, String action) {
        this.excursionId = excursionId;
        this.time = String.valueOf(System.currentTimeMillis() / 1000);
        this.action = action;
        this.lat = coordinates.get(0);
        this.lng = coordinates.get(1);
    }

    public String getExcursionId() {
        return excursionId;
    }

    public void setExcursionId(String excursionId) {
        this.excursionId = excursionId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
