/*
 * Success event with a tour category, banner items and a tour type code. The type is set
 * separately with setTourType and compared against NEW (1), POPULAR (2) or RECCOMEND (0). An event
 * whose type is never set reads as 0, the same as RECCOMEND.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.BannerItem;
import com.telvafen.audioguide.model.TourCategory;

import java.util.List;

public class DashboardSuccessEvent extends SuccessEvent {


    private List<BannerItem> bannerItems;
    private TourCategory tourCategory;

    public static long NEW = 1;
    public static long POPULAR = 2;
    public static long RECCOMEND = 0;



    private long tourType;

    public DashboardSuccessEvent() {

    }

    public DashboardSuccessEvent(TourCategory tourCategory, List<BannerItem> bannerItems) {
        this.tourCategory = tourCategory;
        this.bannerItems = bannerItems;
    }

    public List<BannerItem> getBannerItems() {
        return bannerItems;
    }

    public TourCategory getTourCategory() {
        return tourCategory;
    }

    public long getTourType() {
        return tourType;
    }

    public void setTourType(long tourType) {
        this.tourType = tourType;
    }
}
