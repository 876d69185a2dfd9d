/*
 * Calls Repository methods against the backend and checks the RxBus events they post, the headers
 * the server recorded, the order of queued downloads and a tour download that includes a quiz. A
 * subscription made before each test gathers every event into a list. The event helper then runs
 * the main looper until an event of the given type has arrived.
 */
package com.telvafen.audioguide.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.support.DeviceInfo;
import app.support.TourHelper;
import app.support.TourPreferences;

import com.google.gson.Gson;
import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.api.eventBus.LoginSuccessEvent;
import com.telvafen.audioguide.api.eventBus.PopularSearchSuccessEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.TokenSuccessEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.PromoAppliedFailureEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.PromoAppliedSuccessEvent;
import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.User;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.util.DownloadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Repository against the backend replacement, results arriving as RxBus events. */
public class CoreTest extends AppTestBase {

    /**
     * The subscription fills this list in arrival order; each test gets a new list, and
     * AppTestBase resets RxBus between tests.
     */
    private final List<Object> events = new ArrayList<>();
    private Repository repository;

    @Before
    public void listen() {
        repository = QwixiApp.getInstance().getRepository();
        RxBus.getInstance().toObserverable().subscribe(events::add);
    }

    private <T> T event(Class<T> type) {
        waitFor(() -> events.stream().anyMatch(type::isInstance));
        // Returns the first event of the type, even if later ones of the same type have arrived.
        return type.cast(events.stream().filter(type::isInstance).findFirst().get());
    }

    @Test
    public void aSuccessfulCallPostsItsParsedData() {
        repository.getPopularSearch();
        assertEquals(Arrays.asList("Old Town", "Cathedral", "Riddle"), event(PopularSearchSuccessEvent.class).getPopularSearches());
    }

    @Test
    public void anErrorEnvelopeGivesTheFailureEvent() {
        // The promo call is made only after the token event arrives; the code NOPE for tour 101
        // must then post the failure event.
        repository.getToken();
        event(TokenSuccessEvent.class);
        repository.applyPromo("101", "NOPE");
        event(PromoAppliedFailureEvent.class);
        // Only the events gathered so far are checked, right after the failure arrived.
        assertFalse(events.stream().anyMatch(e -> e instanceof PromoAppliedSuccessEvent));
    }

    @Test
    public void requestsCarryTheSessionHeadersAndQuotEntitiesAreRewritten() throws Exception {
        server.account("anna@example.com").name = "Anna &quot;Guide&quot; &amp; Co";
        repository.loginViaEmail("anna@example.com", TourHelper.sha256Digest("riga2024"));
        event(LoginSuccessEvent.class);
        User user = TourPreferences.getInstance().getUser();
        // Each of the three entities in the stored name comes back as two apostrophes.
        assertEquals("Anna ''Guide'' '' Co", user.getName());

        repository.getMoney();
        // The headers are read only after the server has recorded the call.
        waitFor(() -> lastRequest("user/getmoney") != null);
        Map<String, String> headers = lastRequest("user/getmoney").headers;
        assertEquals(TourPreferences.getInstance().getToken(), headers.get("token"));
        assertEquals(String.valueOf(server.account("anna@example.com").id), headers.get("uid"));
        assertEquals("56.951687", headers.get("lat"));
        assertEquals("24.113646", headers.get("lng"));
        assertEquals(DeviceInfo.describeDevice(), headers.get("device"));
        assertEquals("Android", headers.get("type"));
        assertEquals("en", headers.get("lang"));
    }

    // Two tours asked for one after the other download in turn, each once.
    @Test
    public void secondDownloadWaitsForTheFirstAndEachFinishesOnce() throws Exception {
        logInAsAnna();
        for (int id : new int[]{101, 103}) {
            QwixiApp.getInstance().getRepository().buyTour(String.valueOf(id));
            waitFor(() -> local().getTourById(id) != null && local().getTourById(id).isBought());
        }
        List<String> finished = new ArrayList<>();
        // Each finished download is recorded by the tour_id extra of its broadcast, in the order
        // the broadcasts are received.
        app().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.add(intent.getStringExtra("tour_id"));
            }
        }, new IntentFilter("download_finished"), Context.RECEIVER_NOT_EXPORTED);
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        // Both starts go in back to back, with start ids 1 and 2.
        service.onStartCommand(new Intent(app(), DownloadService.class).putExtra("tour_id", "101"), 0, 1);
        service.onStartCommand(new Intent(app(), DownloadService.class).putExtra("tour_id", "103"), 0, 2);
        waitFor(() -> finished.size() == 2);
        // The extra half second lets any duplicate broadcast arrive before the list is compared.
        settle();
        assertEquals(Arrays.asList("101", "103"), finished);
    }

    @Test
    public void aTransitionQuizAudioIsDownloadedWithTheTour() throws Exception {
        logInAsAnna();
        repository.buyTour("101");
        waitFor(() -> local().getTourById(101) != null && local().getTourById(101).isBought());
        TourModel tour = local().getTourById(101);
        String media = server.baseUrl() + "/media/";
        // The second transition gets a quiz whose question, answer and single-choice audios sit
        // under the backend's /media/ path. Gson accepts the unquoted names and single quotes used
        // here.
        tour.getTransitions().get(1).realmSet$quiz(new Gson().fromJson("{id: '9101', audio: '" + media + "q9101.wav', answer_audio: '"
                + media + "c9101.wav', answers: [{id: '9102', audio: '" + media + "a9102.wav'}]}", QuizItem.class));
        local().save(tour);
        QwixiApp.getInstance().getDownloadManager().downloadTour(local().getTourById(101));
        // The test passes only when checkTourDownloaded accepts the tour with that quiz in it,
        // within the ten-second limit of waitFor.
        waitFor(() -> QwixiDownloadManager.checkTourDownloaded(local().getTourById(101), app()));
    }
}
