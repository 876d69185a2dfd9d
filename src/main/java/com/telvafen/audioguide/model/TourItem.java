/*
 * Realm record for one tour, unique by id, filled from JSON by Gson and read back by the app. Most
 * values, counts and ratings included, are kept as strings, while related objects, ways, images
 * and triggers are Realm lists that the constructor starts empty. Identity for equals and hashCode
 * rests on id alone, so two copies of the same tour compare equal whatever their other fields
 * hold, and toString prints the scalar fields and lists for logging.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TourItem extends RealmObject
{
    @PrimaryKey
    String id;
    String tfk;
    String name;
    String subtitle;
    String lang;
    String time;
    String distance;
    String location;
    String radius;
    String gid;
    String mainimg;
    String type;
    String status;
    String audio;
    String about;
    String tags;
    String category;
    String access;
    String code;
    String created;
    String votes; // счет голосов
    String rating; // рейтинг
    String views; // счетчик просмотров
    String downloads; // счетчик скачиваний
    String feedbacks; // счетчик отзывов
    String recommend; // id рекомендованного тура


    /**
     * Gson maps the JSON key "start_location" onto this field.
     */
    @SerializedName("start_location")
    String startLocation;
    String price;
    RealmList<ObjectItem> objects;
    RealmList<WayItem> ways;
    RealmList<ImageItem> images;
    String image;
    @Expose
    boolean isFavourite;
    String quiz;
    RealmList<Trigger> triggers;

    /**
     * Creating the lists up front means every list getter returns an empty list rather than null
     * on a new, unmanaged instance.
     */
    public TourItem()
    {
        objects = new RealmList<>();
        triggers = new RealmList<>();
        ways = new RealmList<>();
        images = new RealmList<>();
    }

    public String getAbout()
    {
        return about;
    }

    public String getDistance()
    {
        return distance;
    }

    public String getFeedbacks()
    {
        return feedbacks;
    }

    public String getGid()
    {
        return gid;
    }

    public String getId()
    {
        return id;
    }

    public String getImage()
    {
        return image;
    }

    public RealmList<ImageItem> getImages()
    {
        return images;
    }

    public String getLocation()
    {
        return location;
    }

    public String getName()
    {
        return name;
    }

    public RealmList<ObjectItem> getObjects()
    {
        return objects;
    }

    public String getPrice()
    {
        return price;
    }

    public String getRating()
    {
        return rating;
    }

    public String getStartLocation()
    {
        return startLocation;
    }

    public String getTags()
    {
        return tags;
    }

    /**
     * Parses the stored string on each call, so time must hold a plain integer such as "45"; a
     * null, empty or non-numeric value like "45 min" throws NumberFormatException.
     */
    public int getTime()
    {
        return Integer.parseInt(time);
    }

    public RealmList<Trigger> getTriggers()
    {
        return triggers;
    }

    public String getType()
    {
        return type;
    }

    public String getViews()
    {
        return views;
    }

    public RealmList<WayItem> getWays()
    {
        return ways;
    }

    public boolean isFavourite()
    {
        return isFavourite;
    }

    public void setFavourite(boolean favourite)
    {
        isFavourite = favourite;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Compares by id only, so two instances with the same id are equal even if their names, lists
     * or favourite flags differ.
     */
    @Override
    public boolean equals(Object obj)
    {
        return obj != null && obj instanceof TourItem && id.equals(((TourItem) obj).getId());
    }

    /**
     * Mirrors equals by hashing id alone, returning 0 for a null id, so equal tours land in the
     * same bucket of a hash set or map.
     */
    @Override
    public int hashCode()
    {
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Lists fields in declaration order; quiz and triggers are left out of the output.
     */
    @Override
    public String toString()
    {
        return "TourItem{" +
                "id='" + id + '\'' +
                ", tfk='" + tfk + '\'' +
                ", name='" + name + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", lang='" + lang + '\'' +
                ", time='" + time + '\'' +
                ", distance='" + distance + '\'' +
                ", location='" + location + '\'' +
                ", radius='" + radius + '\'' +
                ", gid='" + gid + '\'' +
                ", mainimg='" + mainimg + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", audio='" + audio + '\'' +
                ", about='" + about + '\'' +
                ", tags='" + tags + '\'' +
                ", category='" + category + '\'' +
                ", access='" + access + '\'' +
                ", code='" + code + '\'' +
                ", created='" + created + '\'' +
                ", votes='" + votes + '\'' +
                ", rating='" + rating + '\'' +
                ", views='" + views + '\'' +
                ", downloads='" + downloads + '\'' +
                ", feedbacks='" + feedbacks + '\'' +
                ", recommend='" + recommend + '\'' +
                ", startLocation='" + startLocation + '\'' +
                ", price='" + price + '\'' +
                ", objects=" + objects +
                ", ways=" + ways +
                ", images=" + images +
                ", image='" + image + '\'' +
                ", isFavourite=" + isFavourite +
                '}';
    }
}
