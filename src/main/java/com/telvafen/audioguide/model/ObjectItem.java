/*
 * Realm-stored map object whose coordinates and radius are kept as strings and read back through
 * getters, two of which parse them to doubles.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;

public class ObjectItem extends RealmObject {
    String id;
    String name;
    String image;
    String description;
    String created;
    String r;
    @Expose
    String audio;
    String step;
    String x;
    String y;
    String parent;
    String tfk;

    public ObjectItem() {
    }

    public String getRadius() {
        return r;
    }

    /**
     * x is read as the latitude and y as the longitude. Both are parsed on every call, so a null
     * value throws NullPointerException and a non-numeric one throws NumberFormatException.
     */
    public double getLat() {
        return Double.parseDouble(x);
    }

    public double getLng() {
        return Double.parseDouble(y);
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getParent() {
        return parent;
    }

    public String getStep() {
        return step;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

}
