/*
 * Exercises the tour player activity for tours that are bought and downloaded after signing in
 * before each test: point detail screens, object quizzes, the quiz notification and quests. Tests
 * often change the saved tour in the local store before open so that the player reads the added
 * videos, adverts, quizzes or variants. Detail and station screens are found by fragment tag and
 * count only while resumed, so waiting for null after back waits until the map is in front again.
 * Carousel cards are reached by scrolling each position into view until the title matches, and
 * answers are tapped by their visible text. Quest tests follow the score through hint costs, wrong
 * answers and disclosing the next station, reading both the screen and the tour model.
 */
package com.telvafen.audioguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.Advertising;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.FinishedTourFeedbackActivity;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvafen.audioguide.model.QuizVariant;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Issues 16, 17: point details, quizzes and quests in TourPlayTourDetailsActivity, tours bought by anna and downloaded. */
public class PointsTest extends AppTestBase {

    /**
     * Kept so that tests can send a new intent to the running player and stop and destroy it
     * between quests.
     */
    private ActivityController<TourPlayTourDetailsActivity> controller;
    private TourPlayTourDetailsActivity activity;

    @Before
    public void logIn() throws Exception {
        logInAsAnna();
    }

    private void open(String tourId) {
        controller = openTourPlayer(tourId);
        activity = controller.get();
        settle();
    }

    private TourPlayFragment player() {
        // Fragments are added with their simple class name as the tag, so the lookup uses that.
        return (TourPlayFragment) activity.getSupportFragmentManager().findFragmentByTag(TourPlayFragment.class.getSimpleName());
    }

    private View detail() {
        TourObjectDetailFragment f = (TourObjectDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TourObjectDetailFragment.class.getSimpleName());
        // A detail that is paused after back counts as gone, which is what the waits for null
        // after onBackPressed rely on.
        return f == null || !f.isResumed() ? null : f.getView();
    }

    /** Taps the carousel card whose title is the given text (the card's action opens the point's detail). */
    private void tapCard(String title) {
        waitFor(() -> player() != null && player().getView() != null);
        RecyclerView carousel = player().getView().findViewById(R.id.snapRecyclerView);
        // Holders exist only for laid-out cards, so each position is scrolled to and settled
        // before its holder is read.
        for (int i = 0; i < carousel.getAdapter().getItemCount(); i++) {
            carousel.scrollToPosition(i);
            settle();
            RecyclerView.ViewHolder row = carousel.findViewHolderForAdapterPosition(i);
            if (row != null && title.equals(text(row.itemView, R.id.tvTourTitle))) {
                // Clicks the card view inside the row, not the row, because that view carries the
                // action that opens the detail.
                row.itemView.findViewById(R.id.card_tour_point).performClick();
                waitFor(() -> detail() != null);
                settle();
                return;
            }
        }
        throw new AssertionError("no card " + title);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int shown(View root, int id) {
        // Returns a visibility constant such as View.GONE, not a boolean, so it is compared with
        // those constants.
        return root.findViewById(id).getVisibility();
    }

    private int pages() {
        // Number of image and video pages in the detail's gallery.
        return ((RecyclerView) detail().findViewById(R.id.rvTourImages)).getAdapter().getItemCount();
    }

    // Object (its video opens by ACTION_VIEW), transition and advertising (hours with the week toggle) show their text
    // and images; back returns to the map.
    @Test
    public void objectTransitionAndAdvertisingDetailsShowTheirTextAndImages() {
        TourModel tour = buyAndDownload(101);
        RealmStringWrapper link = new RealmStringWrapper();
        link.setValue("https://video.example.com/watch?v=cathedral");
        // Adds a video to object 1013 and an advert with id 9001 to the stored tour; both must be
        // saved before open so the player reads them.
        tour.getObjectById("1013").getVideos().add(link);
        Advertising cafe = new Advertising();
        cafe.setId("9001");
        cafe.setName("Cafe Rosa");
        cafe.setAbout("Coffee next to the cathedral.");
        cafe.setCategory("1");
        cafe.setRamp("1");
        cafe.setLink("https://cafe.example.com");
        cafe.setTimeOfWork("1");
        cafe.setLat("56.94900");
        cafe.setLng("24.10500");
        tour.getAdv().add(cafe);
        local().saveWithUpdateTime(tour);
        open("101");

        tapCard("Riga Cathedral");
        assertEquals("Riga Cathedral", text(detail(), R.id.object_details_object_name));
        assertEquals(tour.getObjectById("1013").getDescription(), text(detail().findViewById(R.id.tour_detail_description), R.id.expandable_text));
        // The cathedral's gallery has two pages, and the added video is at position 1, whose tap
        // starts a VIEW intent with the link.
        assertEquals(2, pages());
        RecyclerView images = detail().findViewById(R.id.rvTourImages);
        images.scrollToPosition(1);
        settle();
        images.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPagerItem).performClick();
        Intent video = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://video.example.com/watch?v=cathedral", video.getDataString());
        activity.onBackPressed();
        waitFor(() -> detail() == null);

        tapCard("To the Powder Tower");
        assertEquals("To the Powder Tower", text(detail(), R.id.object_details_object_name));
        // A transition point with no description hides the description block and shows one page.
        assertEquals(View.GONE, shown(detail(), R.id.description_wrapper));
        assertEquals(1, pages());
        activity.onBackPressed();
        waitFor(() -> detail() == null);

        // Adverts have no card, so the advert's detail is opened directly by its id.
        activity.playTourPoint("9001", 13, new app.support.StateFlags());
        waitFor(() -> detail() != null);
        assertEquals("Cafe Rosa", text(detail(), R.id.object_details_object_name));
        assertEquals(View.VISIBLE, shown(detail(), R.id.layout_descriotion_ramp));
        assertEquals("https://cafe.example.com", text(detail(), R.id.txt_description_link));
        // A working-time value of "1" is shown as 00:00-24:00 both for today and, after the
        // toggle, in the week list.
        assertEquals("00:00-24:00", text(detail(), R.id.tvOpenHours));
        detail().findViewById(R.id.layout_time_work).performClick();
        assertEquals(View.VISIBLE, shown(detail(), R.id.layout_time_work_week));
        assertEquals("00:00-24:00", text(detail(), R.id.tvOpenHours7));
        assertEquals(1, pages());
        // Opening the advert sends a click log line with its id to the server.
        assertTrue(server.logs().toString().contains("advertising click id9001"));
    }

    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // Answers are drawn in one of three text views depending on the row type; only a
            // visible one with the exact text matches, and that view is returned as the click
            // target.
            for (int id : new int[]{R.id.txt_quiz_answer_empty_media, R.id.btn_quiz_answer, R.id.tvObjectTitle}) {
                View t = v.findViewById(id);
                if (t != null && t.getVisibility() == View.VISIBLE && text.equals(((TextView) t).getText().toString())) return t;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private void answer(String text) {
        row(detail().findViewById(R.id.recycler_quiz_answers), text).performClick();
        settle();
    }

    // A wrong and a right answer show their results, mark the object answered and done, log the success, and the
    // answer is shown again when the detail reopens.
    @Test
    public void wrongAndRightAnswersShowTheirResultsAndComeBackOnReopening() {
        TourModel tour = buyAndDownload(101);
        // Object 1013 gets a copy of the quiz of object 1012, which is the Powder Tower, so both
        // points ask the same question.
        tour.getObjectById("1013").realmSet$quiz(tour.getObjectById("1012").getQuiz());
        local().saveWithUpdateTime(tour);
        open("101");

        tapCard("Powder Tower");
        assertEquals(View.VISIBLE, shown(detail(), R.id.linear_quiz_block));
        answer("Two");
        assertEquals(label("quize_false"), text(detail(), R.id.txt_quiz_correct_wrong_answer));
        assertEquals(label("quize_false_txt"), text(detail(), R.id.txt_quiz_wrong_answer));
        // After the wrong answer only one answer row is left, and its id is stored on object 1012,
        // which is marked done.
        assertEquals(1, ((RecyclerView) detail().findViewById(R.id.recycler_quiz_answers)).getAdapter().getItemCount());
        assertEquals("51011", activity.getTour().getObjectById("1012").getAnswerId());
        assertTrue(activity.getTour().getObjectById("1012").isDone());
        activity.onBackPressed();
        waitFor(() -> detail() == null);

        tapCard("Riga Cathedral");
        answer("Nine");
        assertEquals(label("quize_true"), text(detail(), R.id.txt_quiz_correct_wrong_answer));
        assertEquals(View.VISIBLE, shown(detail(), R.id.layout_quiz_clue_right_answer));
        assertEquals("Nine cannonballs remind of old sieges.", text(detail(), R.id.txt_quiz_clue_text));
        assertTrue(activity.getTour().getObjectById("1013").isDone());
        // A right answer also sends a success log line with the object id.
        waitFor(() -> server.logs().toString().contains("object quize-sacces id1013"));
        activity.onBackPressed();
        waitFor(() -> detail() == null);

        tapCard("Powder Tower");
        // Reopening the Powder Tower shows the stored wrong result again, not a fresh quiz.
        assertEquals(label("quize_false"), text(detail(), R.id.txt_quiz_correct_wrong_answer));
    }

    // A done object's quiz, once its audio ends, posts the quiz notification; its tap opens the detail at the quiz.
    @Test
    public void quizNotificationTapOpensTheDetailAtTheQuiz() {
        buyAndDownload(101);
        open("101");
        // The object is marked done and its detail opened and closed first, as the quiz
        // notification needs.
        activity.getTour().getObjectById("1012").setIsDone(1);
        tapCard("Powder Tower");
        activity.onBackPressed();
        waitFor(() -> detail() == null);
        activity.getAudioPlayer().play(new audio.AudioItem(activity.getTour().getObjectById("1012"), activity,
                QwixiApp.getInstance().getStringProvider(), activity.getTour()));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the object id as a number, 1012.
        waitFor(() -> shadowOf(nm).getNotification(1012) != null);
        Notification quiz = shadowOf(nm).getNotification(1012);
        assertEquals("QUIZ_CHANNEL_ID", quiz.getChannelId());

        Intent tap = shadowOf(quiz.contentIntent).getSavedIntent();
        assertEquals(TourPlayTourDetailsActivity.class.getName(), tap.getComponent().getClassName());
        // The tap's saved intent is delivered to the running player as a new intent, as the system
        // would do.
        controller.newIntent(tap);
        waitFor(() -> detail() != null);
        assertEquals("Powder Tower", text(detail(), R.id.object_details_object_name));
        androidx.core.widget.NestedScrollView scroll = detail().findViewById(R.id.nestedScrollView);
        // the frames the system would draw run the smooth scroll
        waitFor(() -> {
            scroll.computeScroll();
            return scroll.getScrollY() > 0;
        });
        assertEquals(View.VISIBLE, shown(detail(), R.id.linear_quiz_block));
    }

    private List<String> disclosed() {
        List<String> ids = new ArrayList<>();
        // Ids of the tour points the player shows now; in a quest these are only the disclosed
        // stations.
        for (TourPointsModel point : activity.getTourPoints()) ids.add(point.getId());
        return ids;
    }

    private void tap(int id) {
        detail().findViewById(id).performClick();
        settle();
    }

    // Quest 102 by objects. The splash closes on OK; at a station the hints cost 5 and 10, a wrong answer offers the right
    // one for the remaining 15, and "show next station" (20) discloses the next station; the stations come one at a time.
    @Test
    public void questDisclosesItsStationsInTurnAndTheScoreDropsByTheHintCosts() {
        // Worked score: 100, minus 5 and 10 for two hints is 85, a wrong answer then offers the
        // right one for 15, giving 70.
        buyAndDownload(102);
        open("102");
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof app.guide.fragment.QuestSplashFragment));
        activity.findViewById(R.id.txt_btn_quest_ok).performClick();
        settle();
        assertEquals(Arrays.asList("1021"), disclosed());

        tapCard("St. Peter's Church");
        assertEquals(label("qst_question"), text(detail(), R.id.txt_quiz_question_title));
        assertEquals("100", text(detail(), R.id.txt_quest_score));
        tap(R.id.layout_btn_get_hint);
        assertEquals("Look up.", text(detail(), R.id.txt_hint_1));
        assertEquals("95", text(detail(), R.id.txt_quest_score));
        tap(R.id.layout_btn_get_hint);
        assertEquals(View.VISIBLE, shown(detail(), R.id.layout_hint_2));
        assertEquals("85", text(detail(), R.id.txt_quest_score));
        answer("A cat");
        assertEquals(label("qst_quize_false"), text(detail(), R.id.txt_quiz_correct_wrong_answer));
        assertEquals("15", text(detail(), R.id.txt_hint_take_score));
        tap(R.id.layout_btn_get_hint);
        assertEquals("70", text(detail(), R.id.txt_quest_score));
        assertEquals(label("qst_quize_true"), text(detail(), R.id.txt_quiz_correct_wrong_answer));
        assertEquals(2, activity.getTour().getStantionById("1021").getHints());
        assertEquals(Arrays.asList("1021"), disclosed());
        // Disclosing the next station costs 20, so the tour total is 70 - 20 = 50; at the second
        // station a right answer and another disclosure take it to 30.
        tap(R.id.layout_btn_show_next_stantion);
        waitFor(() -> detail() == null);
        assertEquals(Arrays.asList("1021", "1022"), disclosed());
        assertEquals("50", activity.getTour().getPoints());

        tapCard("Cat House");
        answer("To the Great Guild");
        tap(R.id.layout_btn_show_next_stantion);
        waitFor(() -> detail() == null);
        assertEquals(Arrays.asList("1021", "1022", "1023"), disclosed());
        assertEquals("30", activity.getTour().getPoints());
    }

    // By GPS: quests 102 (by objects) and 104 (by ways, first station without intro audio). Each fix at the next station plays
    // it and opens its screen, also after the previous one was answered while its audio played; the last one ends on the results.
    @Test
    public void walkingToEachStationPlaysItAndOpensItsScreenUpToTheResults() {
        gpsOn();
        // Right answers for each of the three stations of quest 102, then quest 104.
        String[][] rights = {{"A rooster", "To the Great Guild", "Three"}, {"Masks", "A cathedral", "Chocolate"}};
        for (int q = 0; q < 2; q++) {
            // q = 0 gives tour 102, q = 1 gives tour 104.
            buyAndDownload(102 + 2 * q);
            open(String.valueOf(102 + 2 * q));
            waitFor(() -> activity.findViewById(R.id.txt_btn_quest_ok) != null);
            activity.findViewById(R.id.txt_btn_quest_ok).performClick();
            for (int i = 0; i < 3; i++) {
                StantionItem station = activity.getTour().getStantions().get(i);
                // A GPS fix at the station's coordinates is what plays its audio and opens its
                // screen.
                fix(Double.parseDouble(station.getLat()), Double.parseDouble(station.getLng()));
                waitFor(() -> detail() != null && activity.getAudioPlayer().isPlaying()
                        && station.getId().equals(activity.getAudioPlayer().getCurrentItem().getId())
                        && station.getName().equals(text(detail(), R.id.object_details_object_name)));
                answer(rights[q][i]);
                // The third station's answer ends the quest, so the loop leaves before waiting for
                // its screen to close.
                if (i == 2) break;
                // by ways the way's audio takes over from the station's and closes its screen
                if (activity.getTour().isTourByObjects()) tap(R.id.txt_btn_continue_quest);
                waitFor(() -> detail() == null);
            }
            tap(R.id.btn_finish_quest);
            Intent results = shadowOf(app()).getNextStartedActivity();
            assertEquals(FinishedTourFeedbackActivity.class.getName(), results.getComponent().getClassName());
            // No hints or disclosures were bought, so the score is the full 100.
            assertEquals("100", results.getStringExtra("score"));
            // the player finished itself; Android stops and destroys it, so it hears no more of the next quest's events
            assertTrue(activity.isFinishing());
            // The finishing player is stopped and destroyed before the next quest opens a new one.
            controller.pause().stop().destroy();
        }
    }

    // A no-GPS non-linear quest opens on the quest info; its key station's variants pick the next station: a side variant
    // costs 25, and reaching a plain station adds its hint penalty (30).
    @Test
    public void nonLinearChoicePicksTheNextStation() {
        TourModel tour = buyAndDownload(102);
        // The first station becomes a key station with two variants: the main one leads to 1023
        // and the side one to 1022.
        tour.setStepbystep("3");
        StantionItem first = tour.getStantionById("1021");
        first.realmSet$keyStation("1");
        first.setVariants(new Gson().fromJson("[{id: '71', text: 'Along the river', next: '1023', main: 1},"
                + " {id: '72', text: 'Through the guild yard', next: '1022', main: 0}]", new TypeToken<RealmList<QuizVariant>>() { }.getType()));
        local().saveWithUpdateTime(tour);
        open("102");
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(app.guide.fragment.QuestInfoFragment.class.getSimpleName()) != null);
        // The quest info may already have opened the first station; if not, its row in the info
        // list is tapped.
        if (station() == null) {
            View info = activity.getSupportFragmentManager().findFragmentByTag(app.guide.fragment.QuestInfoFragment.class.getSimpleName()).getView();
            row(info.findViewById(R.id.recycler_quest_passed_stations), "St. Peter's Church").performClick();
        }
        waitFor(() -> station() != null);
        row(station().findViewById(R.id.recycler_quiz_variants), "Through the guild yard").performClick();
        // The side variant costs 25, so the station score is 100 - 25 = 75, and reaching the plain
        // station 1022 adds 30, making the total 105.
        assertEquals("75", text(station(), R.id.txt_quest_score));
        assertEquals("105", activity.getTour().getPoints());
        // The chosen variant's next station is stored as the key station's answer, and the station
        // screen then closes.
        assertEquals("1022", activity.getTour().getStantionById("1021").getAnswerId());
        waitFor(() -> station() == null);
        assertEquals(Arrays.asList("1021", "1022"), disclosed());
    }

    private View station() {
        StationDetailFragment f = (StationDetailFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(StationDetailFragment.class.getSimpleName());
        // Same resumed rule as the detail screen, so it is null both before the station opens and
        // once it is closed.
        return f == null || !f.isResumed() ? null : f.getView();
    }
}
