/*
 * Holds the dashboard's guide, tour, banner and big-banner lists. There are no setters or
 * constructor arguments, so the lists can only be filled by code that writes the package-private
 * fields directly, such as a reflective JSON parser.
 */
package com.telvafen.audioguide.api.response;

import com.telvafen.audioguide.model.BannerItem;
import com.telvafen.audioguide.model.GuideItem;
import com.telvafen.audioguide.model.TourCategory;

import java.util.List;

public class DashboardResponse {

    List<GuideItem> guides;

    List<TourCategory> tours;

    List<BannerItem> banners;
    List<BannerItem> bigbanners;

    public List<BannerItem> getBanners() {
        return banners;
    }

    public List<BannerItem> getBigbanners() {
        return bigbanners;
    }


    public List<GuideItem> getGuides() {
        return guides;
    }

    public List<TourCategory> getTours() {
        return tours;
    }
}
