/*
 * Keeps only the id, name, rating and image of a tour, copied once from a full TourItem, for lists
 * where the rest of the tour is not needed.
 */
package com.telvafen.audioguide.model;

import rx.Observable;

import java.util.List;

public class TourItemLight
{
    private String id;
    private String name;
    private String rating;
    private String image;

    public TourItemLight(TourItem tourItem)
    {
        id = tourItem.getId();
        name = tourItem.getName();
        rating = tourItem.getRating();
        image = tourItem.getImage();
    }

    /**
     * Runs an RxJava pipeline synchronously on the calling thread, building one light item per
     * tour in input order; an empty input yields an empty list.
     */
    public static List<TourItemLight> mapping(List<TourItem> from)
    {
        return Observable.from(from).map(TourItemLight::new).toList().toBlocking().first();
    }

    public String getId()
    {
        return id;
    }

    public String getImage()
    {
        return image;
    }

    public String getName()
    {
        return name;
    }

    public String getRating()
    {
        return rating;
    }
}
