// Stand-in for Google Play in-app billing (no Play store here): the coin packs listed and the purchases owned.
package billing;

import java.util.List;
import java.util.Map;

public class Inventory {
    private final List<CoinPack> coinPacks;
    private final Map<String, Purchase> purchases;

    Inventory(List<CoinPack> coinPacks, Map<String, Purchase> purchases) {
        this.coinPacks = coinPacks;
        this.purchases = purchases;
    }

    public List<CoinPack> getCoinPacks() {
        return coinPacks;
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
