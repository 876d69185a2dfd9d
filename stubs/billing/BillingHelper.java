// Stand-in for Google Play in-app billing (no Play store here): answers unpaid (nothing owned, a purchase flow ends user-cancelled); only test code may call setPaidForTests(true), then a purchase succeeds unsigned and stays owned until consumed; the packs the store lists come from the backend replacement's data file coinpacks.json (sku, price, coins), one file for both.
package billing;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingHelper {
    private static final int BILLING_RESPONSE_RESULT_OK = 0;
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    private static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    private static final List<CoinPack> storeListing = readStoreListing();

    private static final Map<String, Purchase> ownedPurchases = new LinkedHashMap<>();
    private static boolean paidForTests;

    /**
     * Context and key are ignored, so no purchase signature is ever checked, unlike Play's billing
     * helper, which verifies each purchase against this key.
     */
    public BillingHelper(Context context, String base64PublicKey) {
    }

    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    private static List<CoinPack> readStoreListing() {
        List<CoinPack> packs = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(
                BillingHelper.class.getResourceAsStream("/backend/data/coinpacks.json"), StandardCharsets.UTF_8)) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                packs.add(new CoinPack(p.get("sku").getAsString(), p.get("price").getAsString(), p.get("coins").getAsString(), packs.size()));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return packs;
    }

    /**
     * Reports success at once, on the calling thread, with no Play service bound.
     */
    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Billing ready"));
    }

    /**
     * The listener runs before this returns and the exception is never thrown, whereas Play's
     * helper queries on a background thread.
     */
    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                                    QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        List<CoinPack> coinPacks = new ArrayList<>();
        if (querySkuDetails && moreItemSkus != null) {
            for (CoinPack coinPack : storeListing) {
                if (moreItemSkus.contains(coinPack.getSku())) {
                    coinPacks.add(coinPack);
                }
            }
        }
        listener.onQueryInventoryFinished(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Store listing read"),
                new Inventory(coinPacks, new HashMap<>(ownedPurchases)));
    }

    public void launchPurchaseFlow(Fragment fragment, String sku, int requestCode, OnPurchaseFinishedListener listener)
            throws IabAsyncInProgressException {
        if (!paidForTests) {
            listener.onPurchaseFinished(new BillingResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Purchase not paid"), null);
            return;
        }
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("productId", sku);
        json.put("purchaseTime", System.currentTimeMillis());
        json.put("purchaseToken", UUID.randomUUID().toString());
        Purchase purchase = new Purchase(sku, new JSONObject(json).toString(), "");
        ownedPurchases.put(sku, purchase);
        listener.onPurchaseFinished(new BillingResult(BILLING_RESPONSE_RESULT_OK, "Purchase paid"), purchase);
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) throws IabAsyncInProgressException {
        BillingResult result = ownedPurchases.remove(purchase.getSku()) != null
                ? new BillingResult(BILLING_RESPONSE_RESULT_OK, "Consumed " + purchase.getSku())
                : new BillingResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Not owned: " + purchase.getSku());
        listener.onConsumeFinished(purchase, result);
    }

    /**
     * Always false, unlike Play's helper, which claims the result for its own request code;
     * purchases here finish inside launchPurchaseFlow.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void dispose() {
    }

    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    public interface PurchaseListener extends OnPurchaseFinishedListener {
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    public interface ConsumeListener extends OnConsumeFinishedListener {
    }

    public static class BillingException extends Exception {
    }

    public static class IabAsyncInProgressException extends BillingException {
    }
}
