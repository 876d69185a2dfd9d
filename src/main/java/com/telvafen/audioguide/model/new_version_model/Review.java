/*
 * A Gson-mapped, Serializable record of one review, with each field bound to its JSON key through
 * @SerializedName. Every value stays the string that was received, including stars and created,
 * and the getters and setters store and return values with no checks.
 */
package com.telvafen.audioguide.model.new_version_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Review implements Serializable {
    @SerializedName("user_fk")
    @Expose
    private String userFk;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Kept as text, so a value such as "4" has to be parsed before it is used as a number.
     */
    @SerializedName("stars")
    @Expose
    private String stars;
    @SerializedName("excursion_fk")
    @Expose
    private String excursionFk;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Kept as received; no date format is applied or checked here.
     */
    @SerializedName("created")
    @Expose
    private String created;

    public String getUserFk() {
        return userFk;
    }

    public void setUserFk(String userFk) {
        this.userFk = userFk;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public String getExcursionFk() {
        return excursionFk;
    }

    public void setExcursionFk(String excursionFk) {
        this.excursionFk = excursionFk;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }


}
