/*
 * Robolectric tests for FinishedTourFeedbackActivity with tours bought by the logged-in user. The
 * finish helper buys the tour through the repository, waits until local storage shows it bought,
 * calls the static start from a bare activity and builds the screen from the intent that start
 * queued, so the screen gets exactly the extras start puts in. rate taps one of the five stars,
 * sets the feedback text and presses send. Checks read the fake backend's request log, reviews and
 * quest results, and the local tour store.
 */
package com.telvafen.audioguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.receiver.NetworkChangeReceiver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The end-of-tour screen, started as the players start it, for tours bought by anna. */
public class PointsTest extends AppTestBase {

    /**
     * Kept so tests can run the screen through pause, stop, restart and resume.
     */
    private ActivityController<FinishedTourFeedbackActivity> controller;
    private FinishedTourFeedbackActivity screen;

    private static long requests(String method, String path) {
        // Counts requests by HTTP method and /api2/<path> over the whole run; tests compare the
        // counts from before and after an action.
        return server.requests().stream().filter(r -> r.method.equals(method) && r.path.equals("/api2/" + path)).count();
    }

    @Before
    public void logIn() throws Exception {
        logInAsAnna();
    }

    /**
     * The type, score, answers, hints and all values go to start as given, with "7" as the first
     * id; the tour must be bought first or the wait never ends.
     */
    private void finish(String tourId, String type, int score, int answers, int hints, int all) {
        QwixiApp.getInstance().getRepository().buyTour(tourId);
        waitFor(() -> local().findTourById(tourId) != null && local().findTourById(tourId).isBought());
        // start is called on a plain Activity so the intent it launches can be read back from that
        // activity's shadow.
        android.app.Activity player = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FinishedTourFeedbackActivity.start(player, "7", tourId, type, score, answers, hints, all);
        controller = Robolectric.buildActivity(FinishedTourFeedbackActivity.class, shadowOf(player).getNextStartedActivity()).setup();
        screen = controller.get();
        settle();
    }

    private void rate(int stars, String text) {
        // Picks star1 to star5 by index stars - 1, so stars must be from 1 to 5.
        screen.findViewById(R.id.starView).findViewById(new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5}[stars - 1])
                .performClick();
        ((EditText) screen.findViewById(R.id.etFeedback)).setText(text);
        screen.findViewById(R.id.btnSend).performClick();
        settle();
    }

    // A tour left before its end spends a listen and clears its progress; 5 stars with a text reach the reviews and the
    // screen returns to the Overview tab.
    @Test
    public void fiveStarsWithTextSendTheReviewAndReturnToTheOverview() {
        finish("101", "0", 0, 0, 0, 0);
        assertEquals("Laura Ozola", ((TextView) screen.findViewById(R.id.tvGuideName)).getText().toString());
        // Opening the screen for a tour of type "0" must cause exactly one listen GET and one
        // clear_progress GET.
        waitFor(() -> requests("GET", "excursion/listen/101") == 1 && requests("GET", "excursion/clear_progress/101") == 1);
        rate(5, "Great walk");
        // The rating label must match the text for five stars.
        assertEquals(label("tour_end_rate_stars_5"), ((TextView) screen.findViewById(R.id.tvRatingLetter)).getText().toString());
        waitFor(() -> server.reviews().stream().anyMatch(r -> "Great walk".equals(r.get("text").getAsString())
                && "5".equals(r.get("stars").getAsString()) && "101".equals(r.get("excursion_fk").getAsString())));
        // A sent review starts MainActivityNew and finishes the screen.
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivityNew.class.getName(), main.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    // The text is required unless the rating is exactly 4.
    @Test
    public void threeStarsWithoutTextShowTheErrorAndSendNothing() {
        finish("101", "0", 0, 0, 0, 0);
        long sent = requests("POST", "excursion/setFeedback");
        // Three stars with empty text show the error on the text field and post nothing, and the
        // screen stays open.
        rate(3, "");
        assertEquals(label("tour_end_feedback_error"), String.valueOf(((TextInputLayout) screen.findViewById(R.id.tilFeedback)).getError()));
        assertEquals(sent, requests("POST", "excursion/setFeedback"));
        assertFalse(screen.isFinishing());
    }

    // Two stars chosen before sharing stay when the screen comes back, so the text is still required.
    @Test
    public void ratingChosenBeforeSharingStaysOnReturn() {
        finish("101", "0", 0, 0, 0, 0);
        long sent = requests("POST", "excursion/setFeedback");
        screen.findViewById(R.id.starView).findViewById(R.id.star2).performClick();
        // A full pause, stop, restart and resume cycle, as when the user comes back from sharing;
        // the second star must still count.
        controller.pause().stop().restart().resume();
        ((EditText) screen.findViewById(R.id.etFeedback)).setText("");
        screen.findViewById(R.id.btnSend).performClick();
        settle();
        assertEquals(label("tour_end_feedback_error"), String.valueOf(((TextInputLayout) screen.findViewById(R.id.tilFeedback)).getError()));
        assertEquals(sent, requests("POST", "excursion/setFeedback"));
    }

    // A quest's end shows its score, right answers and hints and sends them to excursion/result.
    @Test
    public void finishedQuestShowsAndSendsItsResult() {
        // Type "2" with score 30, 2 right answers, 3 hints and 3 all opens the quest layout.
        finish("102", "2", 30, 2, 3, 3);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_quest_image).getVisibility());
        assertEquals("30", ((TextView) screen.findViewById(R.id.txt_score)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.txt_right_answers)).getText().toString());
        waitFor(() -> server.questResults().size() > 0);
        // The last posted result is checked, because earlier runs may already have added entries.
        JsonObject result = server.questResults().get(server.questResults().size() - 1);
        assertEquals("102", result.get("id").getAsString());
        assertEquals("30", result.get("points_end").getAsString());
        assertEquals("2", result.get("right_answers").getAsString());
        assertEquals("3", result.get("hints").getAsString());
        // A pause, stop, restart and resume cycle must not post the result a second time.
        int results = server.questResults().size();
        controller.pause().stop().restart().resume();
        settle();
        assertEquals(results, server.questResults().size());
    }

    // Offline, the review is kept on the tour and sent when the network returns.
    @Test
    public void offlineReviewIsQueuedAndSentOnReconnect() {
        finish("101", "0", 0, 0, 0, 0);
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        // The online info is saved so it can be put back after the offline part.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        long sent = requests("POST", "excursion/setFeedback");
        // With no active network, sending four stars with text finishes the screen without a POST
        // and keeps the review on the local tour.
        rate(4, "Quiet streets");
        assertTrue(screen.isFinishing());
        assertEquals(sent, requests("POST", "excursion/setFeedback"));
        assertTrue(local().findTourById("101").getDeferredFeedback() != null);

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // After the network info is restored, the receiver is called directly with
        // CONNECTIVITY_ACTION, and the kept review must then reach the reviews.
        new NetworkChangeReceiver().onReceive(app(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> server.reviews().stream().anyMatch(r -> "Quiet streets".equals(r.get("text").getAsString())));
    }
}
