/*
 * Holds the two result lists of a search side by side, matching cities and lightweight tour
 * summaries; the lists are stored as given, without copying, and either one can be replaced later.
 */
package com.telvafen.audioguide.model;

import java.util.List;

public class SearchModel
{
    private List<CityItem> cityItems;
    private List<TourItemLight> tourItems;

    public SearchModel(List<CityItem> cityItems, List<TourItemLight> tourItems)
    {
        this.cityItems = cityItems;
        this.tourItems = tourItems;
    }

    public List<CityItem> getCityItems()
    {
        return cityItems;
    }

    public List<TourItemLight> getTourItems()
    {
        return tourItems;
    }

    public void setCityItems(List<CityItem> cityItems)
    {
        this.cityItems = cityItems;
    }

    public void setTourItems(List<TourItemLight> tourItems)
    {
        this.tourItems = tourItems;
    }

}
