/*
 * Reports an excursion count and an update value held as a long, read from the keys
 * excursion_count and update.
 */
package com.telvafen.audioguide.api.response.new_version_response;

import com.google.gson.annotations.SerializedName;

public class LastUpdateResponse {

    @SerializedName("excursion_count")
    private int excursionCount;

    @SerializedName("update")
    private long update;

    public int getExcursionCount() {
        return excursionCount;
    }

    public long getUpdate() {
        return update;
    }

    public void setExcursionCount(int excursionCount) {
        this.excursionCount = excursionCount;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    /**
     * Prints both numbers unquoted, for example LastUpdateResponse{excursionCount=3, update=1700}.
     */
    @Override
    public String toString() {
        return "LastUpdateResponse{" +
                "excursionCount=" + excursionCount +
                ", update=" + update +
                '}';
    }
}
