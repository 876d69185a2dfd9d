/*
 * Realm record for a tour category, unique by categoryid, holding its title and the tours that
 * belong to it.
 */
package com.telvafen.audioguide.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class TourCategory extends RealmObject
{
    @PrimaryKey
    long categoryid;
    String category;
    RealmList<TourItem> list;

    /**
     * Starting with an empty list means getList never returns null on a fresh, unmanaged instance.
     */
    public TourCategory()
    {
        list = new RealmList<>();
    }

    public List<TourItem> getList()
    {
        return list;
    }

    public String getCategory()
    {
        return category;
    }

    public long getCategoryId()
    {
        return categoryid;
    }
}
