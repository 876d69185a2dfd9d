/*
 * Checks the offline queue. With no active network, Repository calls and stored logs leave
 * deferred marks in the tour store and preferences. A NetworkChangeReceiver call after the network
 * returns must then send each queued request and empty every queue. A second test keeps the
 * network on mobile data and checks that repeated reconnects leave a stored listen count at
 * exactly 1.
 */
package com.telvafen.audioguide.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.support.TourPreferences;
import app.tours.TourRepository;

import backend.BackendServer.RecordedRequest;

import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.api.Repository;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.new_api_events.TourSuccessFullEvent;
import com.telvafen.audioguide.model.LogDbItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Actions taken offline are queued and replayed when the network returns. */
public class CoreTest extends AppTestBase {

    private boolean requested(String method, String path) {
        for (RecordedRequest r : server.requests()) {
            // Matches the method and the exact path under /api2/, so a path such as
            // excursion/listen/103 matches no request for another tour.
            if (r.method.equals(method) && r.path.equals("/api2/" + path)) return true;
        }
        return false;
    }

    /** Fetches the token and the tours' full info into local storage. */
    private static void loadTours(Repository repository, int... ids) {
        // A one-element array lets the subscriber lambda count TourSuccessFullEvents; the wait
        // needs one event per id and a non-empty token.
        int[] loaded = {0};
        RxBus.getInstance().toObserverable().subscribe(e -> loaded[0] += e instanceof TourSuccessFullEvent ? 1 : 0);
        repository.getToken();
        for (int id : ids) repository.getTourFullInfoNew(id);
        waitFor(() -> loaded[0] == ids.length && !TourPreferences.getInstance().getToken().isEmpty());
    }

    @Test
    public void queuedActionsReachTheBackendWhenTheNetworkReturns() {
        Application app = app();
        Repository repository = QwixiApp.getInstance().getRepository();
        TourRepository storage = QwixiApp.getInstance().getLocalStorage();
        loadTours(repository, 101, 103);

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored later; a null active network puts the
        // app offline.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The progress is queued on another tour than the listen: both replies save their whole tour.
        TourModel walk = storage.findTourById("101");
        // Marking the first object done and setting the deferred flag queues progress for tour
        // 101.
        walk.getObjects().get(0).setIsDone(1);
        walk.setDeferredProgress(true);
        storage.saveWithUpdateTime(walk);
        repository.decreaseListenings("103");
        repository.clearProgress("103");
        repository.sendFeedback("103", 5, "Lovely rooms");
        repository.deletePurchase("103");
        storage.saveAll(Collections.singletonList(new LogDbItem("103", TourPreferences.getInstance().getUserLocation(), "tour exit")));
        settle();
        // While offline, tour 103 holds one deferred listen and one deferred clear, and its
        // purchase removal waits in preferences.
        assertEquals(1, storage.getDeferredListenTours().size());
        assertEquals(1, storage.getDeferredClearProgressTours().size());
        assertTrue(TourPreferences.getInstance().getDeferredPurchases().contains("103"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The receiver is called directly with the connectivity action, standing in for the system
        // broadcast.
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        // Each queued action must reach the server: progress for 101, listen and clear for 103,
        // the feedback, the log array and the purchase delete.
        waitFor(() -> requested("POST", "excursion/progress/101") && requested("GET", "excursion/listen/103")
                && requested("GET", "excursion/clear_progress/103") && requested("POST", "excursion/setFeedback")
                && requested("POST", "user/log_array") && requested("POST", "excursion/delete/103"));
        // After those requests, every queue in the store and in preferences must be empty again.
        waitFor(() -> storage.getDeferredListenTours().isEmpty() && storage.getDeferredClearProgressTours().isEmpty()
                && storage.getDeferredProgressTours().isEmpty() && storage.getAllLogs().isEmpty()
                && TourPreferences.getInstance().getDeferredPurchases().isEmpty());
        // The server's stored review and log show that the request bodies, not only the paths,
        // carried the queued data.
        assertTrue(server.reviews().stream().anyMatch(review -> "Lovely rooms".equals(review.get("text").getAsString())));
        assertTrue(server.logs().stream().anyMatch(log -> "tour exit".equals(log.get("action").getAsString())));
    }

    // On mobile data with downloads set to Wi-Fi only, each reconnect keeps the stored listen once.
    @Test
    public void storedListenStaysOnceWhileMobileDataIsNotUsed() {
        Repository repository = QwixiApp.getInstance().getRepository();
        TourRepository storage = QwixiApp.getInstance().getLocalStorage();
        loadTours(repository, 103);

        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        repository.decreaseListenings("103");
        // A connected mobile network is set both as the active network and under TYPE_MOBILE.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        TourPreferences.getInstance().setNetworkTimestamp(1);
        new NetworkChangeReceiver().onReceive(app(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // After two reconnects in a row, the stored listen count must still be 1, neither cleared
        // nor doubled.
        new NetworkChangeReceiver().onReceive(app(), new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(1, storage.findTourById("103").getDeferredListens());
    }
}
