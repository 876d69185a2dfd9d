/*
 * Success event carrying the BannerWhatsNew object given to its constructor, returned unchanged by
 * getBanner.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.BannerWhatsNew;

public class BannerWhatsNewSuccessEvent extends SuccessEvent {


    private BannerWhatsNew banner;

    public BannerWhatsNewSuccessEvent(BannerWhatsNew banner) {
        this.banner = banner;
    }

    public BannerWhatsNew getBanner() {
        return banner;
    }
}
