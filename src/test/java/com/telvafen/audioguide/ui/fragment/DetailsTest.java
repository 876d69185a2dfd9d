/*
 * Drives the tour details screen end to end against the class-wide local backend, launching the
 * main activity with extras as a deep link or a notification would and checking both the visible
 * views and the requests the server recorded. Each test takes its own slice of the shared request
 * log by saving the log size in a mark before it runs, so counts by method and path cover that
 * test only. Helpers chain in a fixed order: launch runs the splash only while no text labels are
 * stored, openTour waits for the details fragment and its balance request, and signInAsAnna fills
 * the sign-in form. Downloads are run by hand from the recorded service intents, and media players
 * are collected through Robolectric's shadow listeners. The paid-billing switch is static, so it
 * is reset after every test.
 */
package com.telvafen.audioguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.support.TourPreferences;

import backend.Account;
import backend.BackendServer;

import billing.BillingHelper;

import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.GuideActivityNew;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.activity.SplashActivity;
import com.telvafen.audioguide.util.DownloadService;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

public class DetailsTest extends AppTestBase {

    /**
     * The paid switch is a static setter that outlives a test, so it is cleared here or a top-up
     * test would make the next test's billing succeed.
     */
    @After
    public void unpaid() {
        BillingHelper.setPaidForTests(false);
    }

    /**
     * Throws if the id is missing or is not a TextView, so callers only pass ids that the current
     * screen must have.
     */
    private static String text(MainActivityNew main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Safe for ids the current fragment lacks; isShown also needs every ancestor to be visible, so
     * a hidden parent counts as not shown.
     */
    private static boolean shown(MainActivityNew main, int id) {
        View v = main.findViewById(id);
        return v != null && v.isShown();
    }

    /**
     * Size of the server's request log when the current test started; set before each test and
     * read by every requests helper.
     */
    private static int mark;

    @Before
    public void markRequests() {
        // Everything recorded before this index belongs to earlier tests of the class.
        mark = server.requests().size();
    }

    /** Requests of this test only (the server lives for the whole class). */
    private static Stream<BackendServer.RecordedRequest> requests(String path) {
        // Skips the earlier tests' entries, then matches the whole path after the fixed API
        // prefix, so "user/favorite/101" does not match "user/favorite/1010".
        return server.requests().stream().skip(mark).filter(r -> r.path.equals("/api2/" + path));
    }

    /**
     * Counts only one HTTP method; for example a GET and a POST to the same path count apart.
     */
    private static long requests(String method, String path) {
        return requests(path).filter(r -> r.method.equals(method)).count();
    }

    /** Starts from the launcher as a first start does (token and text labels), then opens the main screen with the given extras. */
    private static MainActivityNew launch(Intent intent) {
        // Labels stay stored between tests, so only the first launch runs the splash; it ends only
        // once labels are loaded and a token is stored, which later screens need.
        if (TourPreferences.getInstance().isTextLabelsEmpty()) {
            Robolectric.buildActivity(SplashActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())).setup();
            waitFor(() -> !TourPreferences.getInstance().isTextLabelsEmpty() && !TextUtils.isEmpty(TourPreferences.getInstance().getToken()));
        }
        // setClass changes the caller's intent in place; only its extras, such as tour_id or
        // EXTRA_POCKET, choose the first screen.
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class, intent.setClass(app(), MainActivityNew.class))
                .setup().get();
        // Returns only once some fragment fills the content area, so callers can cast it at once.
        waitFor(() -> content(main) != null);
        return main;
    }

    /** Opens a tour's details as a deep link does and waits for the server copy. */
    private static MainActivityNew openTour(String id) {
        MainActivityNew main = launch(new Intent().putExtra("tour_id", id));
        // The balance request and a visible title mark that the server copy of the tour has
        // arrived; settle then lets the remaining posted work finish before the asserts.
        waitFor(() -> content(main) instanceof TourInfoFragment && requests("GET", "user/getmoney") > 0 && shown(main, R.id.tvTourTitle));
        settle();
        return main;
    }

    /** Signs in through the app's sign-in screen, the way the details screen sends users there. */
    private static void signInAsAnna(MainActivityNew main) {
        // Precondition: the caller has already opened the sign-in screen, here or by a button that
        // sends users there.
        waitFor(() -> content(main) instanceof SignInFragment);
        ((EditText) main.findViewById(R.id.etEmail)).setText("anna@example.com");
        ((EditText) main.findViewById(R.id.etPassword)).setText("riga2024");
        main.findViewById(R.id.btnSignIn).performClick();
        // Both parts are needed: the login flag is set before the sign-in screen has closed, and
        // closing is what brings the previous screen back.
        waitFor(() -> TourPreferences.getInstance().isLoggedIn() && !(content(main) instanceof SignInFragment));
        settle();
    }

    /** Runs the download the screen asked DownloadService for (Robolectric only records startService). */
    private static void runDownload(String tourId, boolean demo) {
        // Each call takes one recorded intent off the queue, so intents for other tours or of the
        // other kind are dropped, not kept for a later call.
        for (Intent started; (started = shadowOf(app()).getNextStartedService()) != null; ) {
            // Example: runDownload("101", true) starts only intents with tour_id 101 and tour_demo
            // true; a full download of 101 would be skipped.
            if (tourId.equals(started.getStringExtra("tour_id")) && started.getBooleanExtra("tour_demo", false) == demo) {
                // The service is created and started on the test thread, so the files exist when
                // this returns.
                Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
            }
        }
    }

    private static List<ShadowMediaPlayer> players() {
        // Every data source reports a 3000 ms track, so prepared players can start; this and the
        // listener must be set before playback creates its players.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource ds) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // The returned list fills later, as players are created, which is why callers poll it with
        // waitFor.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        return players;
    }

    private static Account account() {
        // The server-side state of the signed-in user; this needs a stored user, so it is called
        // only after signing in.
        return server.account(TourPreferences.getInstance().getUser().getId());
    }

    /**
     * Tour 102 costs three coins and allows three listens; until it is bought the download or play
     * button stays hidden.
     */
    @Test
    public void detailsShowTitlePriceAndTries() {
        MainActivityNew main = openTour("102");
        assertTrue(requests("POST", "excursion/full/102") > 0);
        assertEquals("Riga Riddle Quest", text(main, R.id.tvTourTitle));
        assertTrue(text(main, R.id.btnBuyTour).endsWith("x3"));
        assertEquals("Listens left: 3", text(main, R.id.tvAuditionsLeft));
        assertTrue(shown(main, R.id.btnDemo) && shown(main, R.id.have_promo_button));
        assertFalse(shown(main, R.id.btnDownloadOrPlayTour));
    }

    @Test
    public void bookmarkOnAndOffReachesTheServer() {
        MainActivityNew main = openTour("101");
        // Each tap toggles the bookmark with a POST to the same path, so on and off give the count
        // of 2 below.
        shadowOf(main).clickMenuItem(R.id.item_bookmark);
        waitFor(() -> account().favourites.contains("101"));
        settle();
        // The menu item's title follows the server state, so it reads as a remove action after the
        // first tap.
        assertEquals("Remove bookmark", shadowOf(main).getOptionsMenu().findItem(R.id.item_bookmark).getTitle().toString());

        shadowOf(main).clickMenuItem(R.id.item_bookmark);
        waitFor(() -> !account().favourites.contains("101"));
        assertEquals(2, requests("POST", "user/favorite/101"));
    }

    @Test
    public void shareSendsTheTourLinkThroughAChooser() {
        MainActivityNew main = openTour("101");
        shadowOf(main).clickMenuItem(R.id.item_share);
        // The share action starts a chooser that wraps a SEND intent, so the link is read from the
        // inner intent.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The link is built from the local server's address and port, so it differs from run to
        // run.
        assertEquals("http://127.0.0.1:" + server.port() + "/tour/101", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void directionsOpenTheMapsWithTheTourStart() {
        MainActivityNew main = openTour("101");
        main.findViewById(R.id.layoutHowToGetThere).performClick();
        Intent maps = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // Only the start of the destination is fixed: the data string begins with the tour start's
        // latitude.
        assertTrue(maps.getDataString().startsWith("http://maps.google.com/maps?daddr=56.951"));
    }

    @Test
    public void demoDownloadsOnceAndPlaysThroughTheAudioService() {
        // Player collection has to be set up before any playback starts, so it comes first.
        List<ShadowMediaPlayer> players = players();
        bindPlayback();
        MainActivityNew main = openTour("101");
        main.findViewById(R.id.btnDemo).performClick();
        // A dialog covers the screen while the demo download is pending and is dismissed once
        // playback starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        runDownload("101", true);
        waitFor(() -> players.stream().anyMatch(p -> p.getState() == ShadowMediaPlayer.State.STARTED));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Checks that the demo folder of tour 101 holds a single file after the download.
        assertEquals(1, new File(app().getExternalFilesDir("101"), "demo").list().length);
    }

    @Test
    public void reviewsListTheTourReviews() {
        MainActivityNew main = openTour("101");
        main.findViewById(R.id.tvShowReviews).performClick();
        waitFor(() -> content(main) instanceof ReviewsFragment && requests("GET", "excursion/getFeedbacks/101") > 0);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        // Measuring and laying out the list makes it bind view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals("Lovely walk, great stories.",
                ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvReview)).getText().toString());
    }

    @Test
    public void guideBlockOpensTheGuideProfile() {
        MainActivityNew main = openTour("101");
        main.findViewById(R.id.rlGuideInfo).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(GuideActivityNew.class.getName(), intent.getComponent().getClassName());
        // The guide screen is started from the recorded intent, because Robolectric only records
        // startActivity.
        ActivityController<GuideActivityNew> controller = Robolectric.buildActivity(GuideActivityNew.class, intent);
        // As on a phone, the profile answer comes after the first frame has put up the two tab pages (which listen for it).
        synchronized (server) {
            controller.setup();
            // Advances the main looper by 100 ms while the server's lock is still held, so the
            // first frame and both tab pages are up before the answer comes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        GuideActivityNew guide = controller.get();
        RecyclerView tours = guide.findViewById(R.id.recyclerView);
        waitFor(() -> guide.findViewById(R.id.starView).isShown() && tours.getAdapter() != null);
        assertEquals("Laura Ozola", ((TextView) guide.findViewById(R.id.tvGuideName)).getText().toString());
        assertEquals(4, tours.getAdapter().getItemCount());
    }

    @Test
    public void buyingWithEnoughCoinsMarksItBoughtAndLowersTheBalance() {
        MainActivityNew main = openTour("101");
        // Signs in first, through the sign-in screen, so the balance read below is the signed-in
        // account's.
        main.showFragment(SignInFragment.newInstance("close"));
        signInAsAnna(main);
        int before = account().money;
        waitFor(() -> content(main) instanceof TourInfoFragment && shown(main, R.id.btnBuyTour));
        main.findViewById(R.id.btnBuyTour).performClick();
        waitFor(() -> shown(main, R.id.btnDownloadOrPlayTour));
        assertEquals("The tour is yours", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(main, R.id.btnBuyTour));
        // Tour 101 costs 5 coins; for example a balance of 20 drops to 15 and the tour is added to
        // the account's purchases.
        assertEquals(before - 5, account().money);
        assertTrue(account().purchases.containsKey("101"));
    }

    @Test
    public void tooFewCoinsTakesTheBillingPathAndUnpaidEndsInThePurchaseError() {
        // Tour 102 needs more coins than the unsigned user has, so the buy tap goes to billing;
        // with the paid switch off, the billing fails.
        MainActivityNew main = openTour("102");
        main.findViewById(R.id.btnBuyTour).performClick();
        settle();
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The failed purchase posts one notification and sends neither a buy nor a recharge
        // request, so the buy button stays.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals(0, requests("POST", "excursion/buy/102") + requests("POST", "payment/recharge"));
        assertTrue(shown(main, R.id.btnBuyTour));
    }

    @Test
    public void paidTopUpSendsTheReceiptAndTheBackendAnswerDecidesTheBuy() {
        // With the paid switch on, billing succeeds and its receipt is sent to the backend before
        // the buy is tried.
        BillingHelper.setPaidForTests(true);
        MainActivityNew main = openTour("102");
        main.findViewById(R.id.btnBuyTour).performClick();
        waitFor(() -> requests("POST", "excursion/buy/102") > 0);
        settle();
        String receipt = requests("payment/recharge").findFirst().get().body;
        // The receipt body carries the product id of the three-coin pack chosen for this tour.
        assertTrue(receipt.contains("qwixicoinsx3"));
        // The backend still answers with a balance of 0, so the buy is refused and the button
        // stays; the app follows the server, not the purchase.
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        assertEquals(0, account().money);
        assertTrue(shown(main, R.id.btnBuyTour));
    }

    @Test
    public void validPromoCodeChangesThePriceAndAnEmptyOneIsRefused() {
        MainActivityNew main = openTour("101");
        main.findViewById(R.id.have_promo_button).performClick();
        AlertDialog empty = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with nothing entered is refused by toast, and the price stays at 5.
        empty.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Invalid promo code".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(text(main, R.id.btnBuyTour).endsWith("x5"));

        main.findViewById(R.id.have_promo_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etPromoCode)).setText("RIGA50");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A valid code lowers the price of tour 101 from 5 to 2 and relabels the promo button.
        waitFor(() -> text(main, R.id.btnBuyTour).endsWith("x2"));
        assertEquals("Promo code applied", text(main, R.id.have_promo_button));
    }

    @Test
    public void downloadNeedsSignInThenWritesTheFilesAndShowsPlay() {
        // Tour 103 buys without signing in, but its download sends the user to sign in; after that
        // the buy button is back and must be tapped again.
        MainActivityNew main = openTour("103");
        main.findViewById(R.id.btnBuyTour).performClick();
        waitFor(() -> shown(main, R.id.btnDownloadOrPlayTour));
        main.findViewById(R.id.btnDownloadOrPlayTour).performClick();
        signInAsAnna(main);
        waitFor(() -> content(main) instanceof TourInfoFragment && shown(main, R.id.btnBuyTour));
        main.findViewById(R.id.btnBuyTour).performClick();
        waitFor(() -> !shown(main, R.id.btnBuyTour));

        // Only after the second buy does the full download run, and it fills both the audio and
        // the images folders.
        runDownload("103", false);
        waitFor(() -> text(main, R.id.btnDownloadOrPlayTour).endsWith("Play"));
        File dir = app().getExternalFilesDir("103");
        assertTrue(new File(dir, "full_audio").list().length > 0);
        assertTrue(new File(dir, "images").list().length > 0);
    }

    // A route 50 m past a whole km keeps the zeros after the point.
    @Test
    public void routeLengthKeepsTheZerosAfterThePoint() {
        // Labels must be loaded for the "km" label used below.
        loadLabels();
        TourModel tour = new TourModel();
        tour.realmSet$distance("2050");
        assertEquals("2.050 " + label("km"), tour.getPrettyTourDistance(QwixiApp.getInstance().getStringProvider()));
    }

    @Test
    public void pocketShowsTheBalanceAndThePacksAndATopUpGoesThroughBilling() {
        // The EXTRA_POCKET extra opens the coin wallet screen instead of the overview.
        MainActivityNew main = launch(new Intent().putExtra("EXTRA_POCKET", "p1"));
        main.showFragment(SignInFragment.newInstance("close"));
        signInAsAnna(main);
        // The balance is read after signing in and is expected, with a leading space, at the end
        // of the toolbar title.
        String balance = " " + account().money;
        waitFor(() -> content(main) instanceof PocketFragment && text(main, R.id.tvToolbarLogo).endsWith(balance));
        RecyclerView packs = main.findViewById(R.id.rvCoins);
        assertEquals(4, packs.getAdapter().getItemCount());
        packs.measure(0, 0);
        // Lays out the list so the holder at position 1, the three-coin pack, is bound.
        packs.layout(0, 0, 4000, 400);
        View threePack = packs.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2.49", ((TextView) threePack.findViewById(R.id.tvPrice)).getText().toString());

        threePack.findViewById(R.id.root).performClick();
        settle();
        // With the paid switch off, the billing fails and nothing is sent to the backend.
        assertEquals(0, requests("POST", "payment/recharge"));

        BillingHelper.setPaidForTests(true);
        threePack.findViewById(R.id.root).performClick();
        // With it on, exactly one recharge is sent; the balance stays the same because the
        // backend's answer decides it.
        waitFor(() -> requests("POST", "payment/recharge") == 1);
        settle();
        assertTrue(text(main, R.id.tvToolbarLogo).endsWith(balance));
        assertEquals(balance, " " + account().money);
    }
}
