// Stand-in for Google Play in-app billing (no Play store here): a coin pack the store lists (the SKU details).
package billing;

public class CoinPack {
    private final String sku;
    private final String price;
    private final String coinsCount;
    private final int order;

    public CoinPack(String sku, String price, String coinsCount, int order) {
        this.sku = sku;
        this.price = price;
        this.coinsCount = coinsCount;
        this.order = order;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getCoinsCount() {
        return coinsCount;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public String toString() {
        return "CoinPack: " + sku + " " + price;
    }
}
