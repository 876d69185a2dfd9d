/*
 * Success event carrying one GuideItem, returned as-is by getGuideItem.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.model.GuideItem;

public class GuideSuccessEvent extends SuccessEvent {

    GuideItem guideItem;

    public GuideSuccessEvent(GuideItem guideItem) {
        this.guideItem = guideItem;
    }

    public GuideItem getGuideItem() {
        return guideItem;
    }

}
