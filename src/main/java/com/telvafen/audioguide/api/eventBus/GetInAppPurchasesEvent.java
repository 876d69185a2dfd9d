package com.telvafen.audioguide.api.eventBus;

import java.util.List;

import oa.g_2;

/**
 * Does not extend SuccessEvent; the list is returned exactly as given.
 */
public class GetInAppPurchasesEvent {

    private List<g_2> skuDetails;

    public GetInAppPurchasesEvent(List<g_2> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public List<g_2> getSkuDetails() {
        return skuDetails;
    }

}
