/*
 * Shows the coin packs offered through in-app billing and puts the user's coin balance in the host
 * toolbar. onViewCreated creates the BillingHelper and starts setup. A successful setup queries
 * the inventory for four SKUs, consumes any purchases the inventory still holds, and fills the
 * horizontal coin list. Picking a pack launches the purchase flow. A finished purchase is
 * consumed, and the consume callback sends the purchase's JSON and signature to the repository.
 * The balance is requested on every resume and redrawn from money, coin-purchase and failure
 * events.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import adapter.CoinsAdapter;

import app.support.AppLogger;
import app.support.TourPreferences;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.BuyCoinsSuccessEvent;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.GetInAppPurchasesEvent;
import com.telvafen.audioguide.api.eventBus.GetMoneySuccessEvent;
import com.telvafen.audioguide.api.eventBus.NoConnectionEvent;
import com.telvafen.audioguide.api.request.ReceiptDataRequest;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import billing.BillingHelper;
import billing.BillingResult;
import billing.CoinPack;
import billing.Inventory;
import billing.Purchase;

public class PocketFragment extends BaseEventFragment {

    /**
     * Tag for Log calls and for AppLogger.logStartPage.
     */
    private static final String TAG = "PocketFragment";

    @BindView(R.id.btnBuy)
    TextView btnBuy;
    @BindView(R.id.rvCoins)
    RecyclerView rvCoins;

    @BindView(R.id.txt_money_buycomplect)
    TextView txtMoneyBuyComplect;

    @BindView(R.id.tvCoinsAmount)
    EditText tvCoinsAmount;

    /**
     * Built in onViewCreated with an empty list and filled only once onInventoryQueried runs.
     */
    private CoinsAdapter coinsAdapter;

    /**
     * Every setup, query, purchase and consume call goes through this helper. It lives from
     * onViewCreated until onDestroy disposes it and sets it to null.
     */
    private BillingHelper billingHelper;

    /**
     * onPurchaseFinished and onInventoryQueried both use this listener, so a fresh purchase and a
     * leftover one each end in onConsumeFinished.
     */
    private BillingHelper.ConsumeListener consumeListener = (purchase, result) -> onConsumeFinished(purchase, result);

    private BillingHelper.PurchaseListener purchaseListener = (result, purchase) -> onPurchaseFinished(result, purchase);

    /**
     * Handed to CoinsAdapter, so selecting a pack in the list is what starts a purchase.
     */
    private CoinsAdapter.OnCoinSelectedListener itemClickListener = coinPack -> launchPurchase(coinPack);

    public static PocketFragment newInstance() {
        return new PocketFragment();
    }

    /**
     * The BillingResult is only logged. The receipt is sent whenever the callback supplies a
     * non-null purchase, and the result is not checked first.
     */
    private static void onConsumeFinished(Purchase purchase, BillingResult result) {
        if (result != null)
            Log.d(TAG, result.toString());

        if (purchase != null) {
            Log.d(TAG, purchase.toString());
            AppLogger.logAction("onConsumeFinishedListener");
            QwixiApp.getInstance().getRepository().sendReceiptData(new ReceiptDataRequest(purchase.getOriginalJson(), purchase.getSignature()));
        }
    }

    /**
     * The receipt is not sent from here but after consumption. A purchase therefore reaches the
     * repository only through onConsumeFinished.
     */
    private void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if (result != null)
            Log.d(TAG, result.toString());

        if (purchase != null) {
            Log.d(TAG, purchase.toString());
            try {
                AppLogger.logAction("consumeAsync");
                // If consumeAsync throws, only the stack trace is printed, and no receipt is sent
                // for this purchase.
                billingHelper.consumeAsync(purchase, consumeListener);
            } catch (BillingHelper.BillingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The helper receives this fragment and request code 901. onActivityResult passes every
     * activity result to the same helper before falling back to the default handling.
     */
    private void launchPurchase(CoinPack coinPack) {
        try {
            AppLogger.logAction("launchPurchaseFlow");
            billingHelper.launchPurchaseFlow(this, coinPack.getSku(), 901, purchaseListener);
        } catch (BillingHelper.BillingException e) {
            Log.e(TAG, "onItemClickedListener: ", e);
        }
    }

    /**
     * The inventory is queried only after a successful setup. On failure the attempt is logged and
     * the coin list stays empty.
     */
    private void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            Log.d(TAG, "In-app Billing setup failed: " + result);
            AppLogger.logAction("In-app Billing setup failed: " + result);
        } else {
            Log.d(TAG, "In-app Billing is set up OK");
            AppLogger.logAction("In-app Billing is set up OK");
            queryInventory();
        }
    }

    /**
     * The BillingResult is ignored. A null inventory returns early and leaves the adapter as it
     * was. For example, if the inventory still holds a purchase for "3qwixicoins", that purchase
     * is consumed and its receipt is sent, and that pack is still shown with the others.
     */
    private void onInventoryQueried(BillingResult result, Inventory inventory) {
        if (inventory == null)
            return;

        List<CoinPack> coinPacks = inventory.getCoinPacks();
        for (CoinPack coinPack : coinPacks) {
            try {
                Purchase purchase = inventory.getPurchase(coinPack.getSku());
                if (purchase != null)
                  billingHelper.consumeAsync(purchase, consumeListener);
            } catch (BillingHelper.BillingException e) {
                Log.e(TAG, "queryInventory: ", e);
            }

            Log.i(TAG, "onQueryInventoryFinished: sku = " + coinPack.getSku() + ",  price = " + coinPack.getPrice());
        }

        // The adapter gets the full pack list, including packs whose leftover purchase was just
        // consumed.
        coinsAdapter.setCoins(coinPacks);
    }

    private void queryInventory() {
        AppLogger.logAction("queryInventory");
        try {
            // Only these four SKUs are requested. The packs shown are whatever the returned
            // inventory reports for them.
            billingHelper.queryInventoryAsync(true, Arrays.asList("qwixicoin", "3qwixicoins", "10qwixicoins", "20qwixicoins"), null, (result, inventory) -> onInventoryQueried(result, inventory));
        } catch (BillingHelper.BillingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "title [img src=mycoins/] amount" and colours only the amount. A null or empty amount
     * returns early and leaves the toolbar unchanged. The cast below requires the host to be
     * MainActivityNew.
     */
    private void setCoins(String money) {
        AppLogger.logAction("setCoins " + money);

        if(TextUtils.isEmpty(money)) return;

        // The amount is substituted last, so its span can be measured from the end of the string.
        String coins = String.format(getStringProvider().getText("money_title") + " [img src=mycoins/] %1$s", money);

        if (coins != null) {
            Spannable spanColoredText = new SpannableString(coins);
            // For example, with money "12" and a total length of 30, the span covers offsets 28 to
            // 30, which is the "12".
            spanColoredText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.coin_color)), coins.length() - money.length(), coins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            (((MainActivityNew) getActivity())).setToolbarText(spanColoredText);
        }
    }

    /**
     * Disposes the helper and clears the field, so later code must not rely on billingHelper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (billingHelper != null) {
            billingHelper.dispose();
        }
        billingHelper = null;
    }

    /**
     * Asks for the balance on every resume. The toolbar changes only when a money event reaches
     * onGetMoneySuccess, or a failure reaches onFailure.
     */
    @Override
    public void onResume() {
        super.onResume();
        QwixiApp.getInstance().getRepository().getMoney();
    }

    /**
     * The adapter must exist before billing setup starts, because the setup chain ends in
     * onInventoryQueried writing into coinsAdapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);

        ((BaseActivity) getActivity()).setHomeUpEnabled(true);

        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvCoins.setLayoutManager(llm);

        coinsAdapter = new CoinsAdapter(getContext(), getStringProvider(), new ArrayList<>(), itemClickListener);
        rvCoins.setAdapter(coinsAdapter);

        ((MainActivityNew) getActivity()).transformToolbar(606, getStringProvider().getText("settings_money"), null);

        txtMoneyBuyComplect.setText(getStringProvider().getText("money_buycomplect"));

        // The helper is built from the string resource billing. It has to be created before
        // startSetup and before any coin pack can be selected.
        billingHelper = new BillingHelper(view.getContext(), getString(R.string.billing));
        billingHelper.startSetup(setupListener);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pocket;
    }

    /**
     * Shows the balance carried by the coin-purchase event.
     */
    @Override
    protected void onBuyCoinsSuccess(BuyCoinsSuccessEvent event) {
        super.onBuyCoinsSuccess(event);
        AppLogger.logAction("handleBuyCoinsSuccessResult");
        setCoins(event.getCoins());
    }

    /**
     * Initialised when the fragment is constructed, so it already exists when onViewCreated passes
     * it to startSetup.
     */
    BillingHelper.SetupListener setupListener = (result) -> onSetupFinished(result);

    /**
     * Clicks on btnBuy land here. It does nothing; purchases are started from the coin list's
     * itemClickListener.
     */
    @OnClick(R.id.btnBuy)
    public void onClick() {
    }

    /**
     * Falls back to the money stored on the preferences user so that a balance still shows, then
     * toasts the event message.
     */
    @Override
    protected void onFailure(FailureEvent event) {
        super.onFailure(event);
        AppLogger.logAction("handleFailureEvent");
        setCoins(TourPreferences.getInstance().getUser().getMoney());
        Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Relies on billingHelper having been created in onViewCreated and not yet cleared by
     * onDestroy.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only logs the event's SKU details, joined with ", ".
     */
    @Override
    protected void onInAppPurchases(GetInAppPurchasesEvent event) {
        Log.d("InAPPPurchases", TextUtils.join(", ", event.getSkuDetails()));
    }

    @Override
    protected void onGetMoneySuccess(GetMoneySuccessEvent event) {
        super.onGetMoneySuccess(event);
        AppLogger.logAction("handleGetMoneySuccessEvent");
        setCoins(event.getMoney());
    }

    /**
     * Only toasts; the balance already shown is left as it is.
     */
    @Override
    protected void onNoConnection(NoConnectionEvent event) {
        super.onNoConnection(event);
        AppLogger.logAction("handleNoConnectionEvent");
        Toast.makeText(getContext(), getStringProvider().getText("connection_error"), Toast.LENGTH_SHORT).show();
    }
}
