/*
 * Realm record for one way item of a tour, filled from JSON by Gson; it declares no primary key,
 * and equality depends on the pair of id and tfk.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class WayItem extends RealmObject
{
    String id;
    String tfk;
    String audio;
    String paths;
    /**
     * The JSON key is "static", a Java keyword, so Gson maps it onto staticField instead.
     */
    @SerializedName("static")
    String staticField;
    String segment;
    String parent;
    String created;

    public WayItem()
    {
    }

    public String getAudio()
    {
        return audio;
    }

    public void setAudio(String audio)
    {
        this.audio = audio;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getParent()
    {
        return parent;
    }

    public String getPaths()
    {
        return paths;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Both id and tfk must be non-null on this instance; a null obj fails the instanceof test
        // and returns false.
        if (obj instanceof WayItem)
        {
            WayItem wayItem = (WayItem) obj;
            return id.equals(wayItem.id) && tfk.equals(wayItem.tfk);
        }
        return false;
    }

    /**
     * Joins the two strings and hashes the result, so items that are equal share a hash code.
     */
    @Override
    public int hashCode()
    {
        return (id + tfk).hashCode();
    }
}
