/*
 * Event carrying the list of CoinPack entries passed in, returned as-is by getSkuDetails.
 */
package com.telvafen.audioguide.api.eventBus;

import java.util.List;

import billing.CoinPack;

public class GetInAppPurchasesEvent {

    private List<CoinPack> skuDetails;

    public GetInAppPurchasesEvent(List<CoinPack> skuDetails) {
        this.skuDetails = skuDetails;
    }

    public List<CoinPack> getSkuDetails() {
        return skuDetails;
    }

}
