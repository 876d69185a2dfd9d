/*
 * Robolectric tests of the account areas: purchases, search with its history and voice input,
 * sign-in, sign-up, profile edits and avatar upload, sign-out, settings and contacts. Each test
 * starts from the AccountSteps main screen, often signed in to the shared server account, drives
 * views by id and then waits on the test server's recorded requests and stored account data. count
 * tallies exact /api2/ paths, so tests compare counts before and after an action to tell their own
 * request from earlier ones. A test that changes the shared account restores it afterwards.
 */
package com.telvafen.audioguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.TourHelper;
import app.support.TourPreferences;

import backend.Account;

import com.daimajia.swipe.SwipeLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A tall screen gives lists room to lay out their rows, since texts reads only children that
 * exist.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class AccountTest extends AccountSteps {

    /**
     * Email of the server account most tests sign in to, with password riga2024.
     */
    private static final String ANNA = "anna@example.com";

    /**
     * Exact path match, as in count("excursion/buy/101").
     */
    private static long count(String path) {
        return server.requests().stream().filter(r -> r.path.equals("/api2/" + path)).count();
    }

    private static String text(MainActivityNew main, int id) {
        return ((TextView) find(main, id)).getText().toString();
    }

    /**
     * Buys each id through the app repository, not the UI, and waits after each until its buy
     * request has been counted; then opens tab 1, Purchases.
     */
    private static MainActivityNew purchasesOf(String... ids) {
        MainActivityNew main = signedIn(ANNA, "riga2024");
        for (String id : ids) {
            long before = count("excursion/buy/" + id);
            QwixiApp.getInstance().getRepository().buyTour(id);
            waitFor(() -> count("excursion/buy/" + id) > before);
        }
        settle();
        tab(main, 1, PurchasesFragment.class);
        return main;
    }

    /**
     * Index 4 of the bottom bar; its title follows the chosen language.
     */
    private static String settingsTabTitle(MainActivityNew main) {
        ViewGroup bar = main.findViewById(R.id.bottomNavigation);
        return ((TextView) bar.getChildAt(4).findViewById(R.id.bottom_bar_title)).getText().toString();
    }

    /**
     * Sign-in lands on Settings, where tvProfile now opens the logged-in profile.
     */
    private static MainActivityNew profile() {
        MainActivityNew main = signedIn(ANNA, "riga2024");
        find(main, R.id.tvProfile).performClick();
        waitFor(() -> content(main) instanceof UserProfileLoggedInFragment && content(main).getView() != null);
        return main;
    }

    /** The profile in edit mode, then this entry of its photo dialog. */
    private static MainActivityNew choosePhoto(int entry) {
        MainActivityNew main = profile();
        // The pan menu item puts the profile in edit mode, where the photo control opens a dialog;
        // the entry is clicked there by view id.
        shadowOf(main).clickMenuItem(R.id.profile_fragment_pan);
        find(main, R.id.profile_fragment_edit_u_photo).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(entry).performClick();
        return main;
    }

    /** PhotoHelper writes the 200x200 JPEG into the cache, then hands it to the fragment; then Save. */
    private static void saveOnceCompressed(MainActivityNew main) {
        // Waits for a temp_img_ file in the cache dir; settle then lets pending main-looper work
        // run before Save is clicked.
        waitFor(() -> Arrays.stream(main.getCacheDir().list()).anyMatch(f -> f.startsWith("temp_img_")));
        settle();
        shadowOf(main).clickMenuItem(R.id.profile_fragment_save);
    }

    @Test
    public void purchasesListTheBoughtTours() {
        // Two bought tours, compared as a set since row order is not asserted; the list comes from
        // user/list.
        MainActivityNew main = purchasesOf("101", "103");
        RecyclerView list = find(main, R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tvTourTitle).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("Riga Old Town Walk", "Museum of Riga History")),
                new HashSet<>(texts(list, R.id.tvTourTitle)));
        assertTrue(count("user/list") > 0);
    }

    @Test
    public void deletingAPurchaseRemovesItsRowAndReachesTheServer() {
        MainActivityNew main = purchasesOf("103");
        RecyclerView list = find(main, R.id.recyclerView);
        waitFor(() -> texts(list, R.id.tvTourTitle).contains("Museum of Riga History"));
        // Row count before deleting, so the check below expects exactly one fewer.
        int rows = texts(list, R.id.tvTourTitle).size();
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTourTitle);
            if (title != null && title.getText().toString().equals("Museum of Riga History")) row = list.getChildAt(i);
        }
        SwipeLayout swipe = row.findViewById(R.id.swipePurchases);
        // A left swipe of 200 px from 10 px inside the right edge, at half height, in three events
        // 50 ms apart; this opens the SwipeLayout to show its trash button.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() - 10;
        float y = swipe.getHeight() / 2f;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
        // Trash raises a confirmation dialog; its positive button confirms.
        row.findViewById(R.id.trashPurchases).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Exactly one delete request for 103, and the server account no longer lists it.
        waitFor(() -> count("excursion/delete/103") == 1 && !server.account(ANNA).purchases.containsKey("103"));
        waitFor(() -> texts(list, R.id.tvTourTitle).size() == rows - 1);
        assertFalse(texts(list, R.id.tvTourTitle).contains("Museum of Riga History"));
    }

    @Test
    public void aQueryListsMatchingToursAndLandsInTheHistory() {
        MainActivityNew main = main();
        tab(main, 2, SearchFragment.class);
        ((TextView) find(main, R.id.etSearch)).setText("  Museum ");
        // The query has spaces around it; the history entry checked below is the bare word.
        find(main, R.id.btnSearch).performClick();
        RecyclerView results = find(main, R.id.recyclerView);
        waitFor(() -> texts(results, R.id.tvTourTitle).equals(Collections.singletonList("Museum of Riga History")));

        ((TextView) find(main, R.id.etSearch)).setText("");
        // Emptying the field shows the history block again, now holding the query.
        assertEquals(View.VISIBLE, find(main, R.id.layout_searched_block).getVisibility());
        waitFor(() -> texts(find(main, R.id.recycler_searched), R.id.txt_searched).equals(Collections.singletonList("Museum")));
    }

    @Test
    public void clearingTheHistoryHidesIt() {
        // Paris is added before Rome; the block lists the most recent first.
        TourPreferences.getInstance().addRecentlySearched("Paris");
        TourPreferences.getInstance().addRecentlySearched("Rome");
        MainActivityNew main = main();
        tab(main, 2, SearchFragment.class);
        assertEquals(Arrays.asList("Rome", "Paris"), texts(find(main, R.id.recycler_searched), R.id.txt_searched));
        // Clearing hides the block and empties the stored list.
        find(main, R.id.txtSearchedClear).performClick();
        assertEquals(View.GONE, find(main, R.id.layout_searched_block).getVisibility());
        assertTrue(TourPreferences.getInstance().getRecentlySearched().isEmpty());
    }

    @Test
    public void aPopularSearchFillsTheFieldAndSearches() {
        MainActivityNew main = main();
        tab(main, 2, SearchFragment.class);
        RecyclerView popular = find(main, R.id.recyclerPopularSearch);
        // shown in reverse order, as SearchHistoryAdapter.setItems does
        waitFor(() -> texts(popular, R.id.txt_searched).equals(Arrays.asList("Riddle", "Cathedral", "Old Town")));
        // A popular entry copies its text into the field and searches at once.
        popular.getChildAt(0).performClick();
        assertEquals("Riddle", text(main, R.id.etSearch));
        RecyclerView results = find(main, R.id.recyclerView);
        waitFor(() -> texts(results, R.id.tvTourTitle).equals(Collections.singletonList("Riga Riddle Quest")));
    }

    @Test
    public void aVoiceResultRunsTheSearch() {
        MainActivityNew main = main();
        tab(main, 2, SearchFragment.class);
        // The voice button starts speech recognition for result; the test returns two alternatives
        // and the first becomes the query.
        find(main, R.id.btnVoice).performClick();
        ShadowActivity.IntentForResult speech = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.intent.getAction());
        Intent spoken = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("old town walk", "old tone")));
        shadowOf(main).receiveResult(speech.intent, Activity.RESULT_OK, spoken);
        assertEquals("old town walk", text(main, R.id.etSearch));
        RecyclerView results = find(main, R.id.recyclerView);
        waitFor(() -> texts(results, R.id.tvTourTitle).equals(Collections.singletonList("Riga Old Town Walk")));
    }

    @Test
    public void signInWithTheBackendUserShowsTheProfile() {
        MainActivityNew main = profile();
        assertEquals("Anna Berzina", text(main, R.id.profile_fragment_user_name));
        assertEquals(ANNA, text(main, R.id.profile_fragment_email));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStaysLoggedOut() {
        MainActivityNew main = main();
        openSignIn(main);
        ((TextView) find(main, R.id.etEmail)).setText(ANNA);
        ((TextView) find(main, R.id.etPassword)).setText("wrong-one");
        // A wrong password keeps the sign-in form and shows the toast text asserted below,
        // trailing space included.
        find(main, R.id.btnSignIn).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Email Incorrect ", ShadowToast.getTextOfLatestToast());
        assertFalse(TourPreferences.getInstance().isLoggedIn());
        assertTrue(content(main) instanceof SignInFragment);
    }

    @Test
    public void emptyFieldsAreRefusedWithoutARequest() {
        MainActivityNew main = main();
        openSignIn(main);
        // Counted before the click, so the test can prove the empty form sent no login request.
        long before = count("user/login");
        find(main, R.id.btnSignIn).performClick();
        settle();
        assertNotNull(((TextInputLayout) find(main, R.id.tilEmail)).getError());
        assertNotNull(((TextInputLayout) find(main, R.id.tilPassword)).getError());
        assertEquals(before, count("user/login"));
    }

    @Test
    public void signUpCreatesTheUserAndLogsIn() {
        MainActivityNew main = main();
        openSignIn(main);
        // Sign-up creates the server account and stores its id as the local user's id.
        find(main, R.id.btnSignUp).performClick();
        waitFor(() -> content(main) instanceof SignUpFragment && content(main).getView() != null);
        ((TextView) find(main, R.id.etName)).setText("Karlis Ozols");
        ((TextView) find(main, R.id.etEmail)).setText("karlis@example.com");
        ((TextView) find(main, R.id.etPassword)).setText("daugava1");
        find(main, R.id.btnSignUp).performClick();
        waitFor(() -> TourPreferences.getInstance().isLoggedIn() && content(main) instanceof SettingsFragment);
        Account karlis = server.account("karlis@example.com");
        assertEquals("Karlis Ozols", karlis.name);
        assertEquals(karlis.id, TourPreferences.getInstance().getUser().getId());
    }

    @Test
    public void profileAndPasswordChangesReachTheServer() {
        // The app's save changes this server account object in place, so finally puts the name and
        // hash back for later tests.
        Account anna = server.account(ANNA);
        String hash = anna.passwordHash;
        try {
            MainActivityNew main = profile();
            // Edit mode; saving sends both the new name and the new password, and the edit wrapper
            // hides again.
            shadowOf(main).clickMenuItem(R.id.profile_fragment_pan);
            ((TextView) find(main, R.id.profile_fragment_user_name_t_e)).setText("Anna Liepa");
            ((TextView) find(main, R.id.profile_fragment_user_password_t_e)).setText("jurmala7");
            shadowOf(main).clickMenuItem(R.id.profile_fragment_save);
            waitFor(() -> "Anna Liepa".equals(text(main, R.id.profile_fragment_user_name)));
            assertEquals(View.GONE, find(main, R.id.profile_fragment_edit_profile_wrapper).getVisibility());
            assertEquals("Anna Liepa", anna.name);
            // The server's stored hash must equal TourHelper.sha256Hex of the new password.
            assertEquals(TourHelper.sha256Hex("jurmala7"), anna.passwordHash);
        } finally {
            anna.name = "Anna Berzina";
            anna.passwordHash = hash;
        }
    }

    @Test
    public void anAvatarPickedFromTheGalleryIsUploaded() throws Exception {
        // Storage permission is granted and a gallery activity registered so the pick intent has a
        // target and the chooser can start.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new android.content.pm.ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(pick, gallery);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // A blank 300x300 PNG is registered as the content of the URI that the chooser result
        // returns.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(app().getContentResolver())
                .registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));

        MainActivityNew main = choosePhoto(R.id.select_dialog_from_gallery);
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        // The chooser's result carries the photo URI as its data.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(photo));
        long before = count("user/avatar");
        saveOnceCompressed(main);
        // Upload is confirmed once the avatar count rises and the server's image URL has an
        // /avatar/ path; then the local user must hold the same URL.
        waitFor(() -> count("user/avatar") > before && server.account(ANNA).img.contains("/avatar/"));
        waitFor(() -> server.account(ANNA).img.equals(TourPreferences.getInstance().getUser().getImg()));
    }

    /**
     * Native graphics, so bitmaps hold real pixels and the uploaded image has a width that can be
     * read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void deletingThePhotoUploadsThePlaceholderImage() throws Exception {
        MainActivityNew main = choosePhoto(R.id.select_dialog_delete_photo);
        // Taken before Save so the wait can detect the server's new image URL.
        String before = server.account(ANNA).img;
        saveOnceCompressed(main);
        waitFor(() -> !server.account(ANNA).img.equals(before));
        // the 64 px placeholder drawable, decoded and sent as an image
        assertEquals(64, ImageIO.read(new URL(server.account(ANNA).img)).getWidth());
    }

    @Test
    public void signOutReturnsToTheLoggedOutHub() {
        MainActivityNew main = profile();
        // hello count before sign-out, so the fresh token request can be told apart.
        long hello = count("hello");
        find(main, R.id.btnSignOut).performClick();
        // the new anonymous token re-runs initAfterToken, which selects the Overview tab
        waitFor(() -> count("hello") > hello && content(main) instanceof OverviewFragment);
        assertFalse(TourPreferences.getInstance().isLoggedIn());
        assertFalse(ANNA.equals(TourPreferences.getInstance().getUser().getEmail()));
        // The Settings profile entry leads to the sign-in form again, as it does when logged out.
        openSignIn(main);
    }

    @Test
    public void preferencesPersistAndChangeTheLangHeader() {
        MainActivityNew main = main();
        tab(main, 4, SettingsFragment.class);
        find(main, R.id.tvInstallations).performClick();
        waitFor(() -> content(main) instanceof InstallationsFragment && content(main).getView() != null);

        // Item 1 of the languages list is chosen; only requests after the pre-confirm size are
        // scanned, so just a list_new made after the change with lang header ru counts.
        find(main, R.id.settings_languages_container).performClick();
        androidx.appcompat.app.AlertDialog languages = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(languages.getListView()).performItemClick(1);
        long before = server.requests().size();
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The user id selects the server account whose stored language must also become ru.
        long user = TourPreferences.getInstance().getUser().getId();
        waitFor(() -> server.requests().stream().skip(before).anyMatch(r -> r.path.equals("/api2/list_new")
                && "ru".equals(r.headers.get("lang"))) && "ru".equals(server.account(user).lang));
        assertEquals("ru", TourPreferences.getInstance().getLanguage());
        waitFor(() -> content(main) instanceof InstallationsFragment && content(main).getView() != null
                && "Русский".equals(text(main, R.id.tvMyLanguages)));
        // The tab title changes with the language; picking item 0 afterwards brings back Settings.
        waitFor(() -> "Настройки".equals(settingsTabTitle(main)));
        find(main, R.id.settings_languages_container).performClick();
        languages = (androidx.appcompat.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(languages.getListView()).performItemClick(0);
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Settings".equals(settingsTabTitle(main)));

        // The mobile option in the connection dialog shows Wi-Fi only and stores 1 as the network
        // timestamp.
        find(main, R.id.settings_connection_container).performClick();
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.settings_mobile).performClick();
        assertEquals("Wi-Fi only", text(main, R.id.tvNetAccess));
        assertEquals(1, TourPreferences.getInstance().getNetworkTimestamp());
    }

    // The hub shows the version and its Pocket entry opens the Pocket.
    @Test
    public void settingsShowTheVersionAndPocketOpensThePocket() {
        MainActivityNew main = main();
        tab(main, 4, SettingsFragment.class);
        assertEquals("Version 1.4.22", text(main, R.id.tvAppVersion));
        find(main, R.id.tvPocket).performClick();
        waitFor(() -> content(main) instanceof PocketFragment && content(main).getView() != null);
    }

    @Test
    public void contactsOpenTheStorePageAndTheMail() {
        MainActivityNew main = main();
        tab(main, 4, SettingsFragment.class);
        find(main, R.id.tvFeedback).performClick();
        waitFor(() -> content(main) instanceof FeedbackFragment && content(main).getView() != null);
        // The Play button opens the play_store_url string with ACTION_VIEW.
        find(main, R.id.btnGooglePlay).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(main.getString(R.string.play_store_url), store.getDataString());
        settle();
        find(main, R.id.btnPersonalFeedback).performClick();
        // The mail button starts an intent that carries the SENDTO intent in EXTRA_INTENT, as a
        // chooser does.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
    }
}
