/*
 * Exercises the local tour store that QwixiApp hands out: update stamps and removal of tours left
 * out of an update, bookmarks, and the deferred listen, progress and clear-progress lists. It also
 * covers logs, full clearing and the listen countdown in TourUtils. Tours are built with only an
 * id and compared through a space-joined string of ids.
 */
package app.tours;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.support.TourPreferences;
import app.support.TourUtils;

import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.model.LogDbItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;

/** The local store (TourRepository on the Realm stand-in) as QwixiApp hands it out. */
public class CoreTest extends AppTestBase {

    private TourRepository storage;

    @Before
    public void openStorage() {
        // QwixiApp is created anew for each test, so the store is fetched again before each one.
        storage = QwixiApp.getInstance().getLocalStorage();
    }

    private static TourModel tour(String id) {
        TourModel tour = new TourModel();
        tour.setId(id);
        return tour;
    }

    private static String ids(List<TourModel> tours) {
        StringBuilder ids = new StringBuilder();
        for (TourModel t : tours) ids.append(t.getId()).append(' ');
        // Ids are joined in list order and the trailing space is trimmed: tours 1 and 2 give "1
        // 2", and no tours give an empty string.
        return ids.toString().trim();
    }

    @Test
    public void savedToursCarryTheirUpdateTimeAndToursLeftOutOfAnUpdateAreDeleted() {
        TourModel removed = tour("9");
        // Tour 9 is stamped two hours back and is left out of the batch that follows, which stamps
        // tours 1 and 2 with the current time.
        removed.setLastUpdate(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(2));
        storage.save(removed);
        storage.saveAllWithUpdateTime(Arrays.asList(tour("1"), tour("2")));
        assertTrue(storage.findTourById("1").getLastUpdate() > System.currentTimeMillis() - 60_000);

        storage.scheduleDeleteRemovedTours();

        // After the scheduled removal only the tour with the old stamp is gone, so asking for 1, 2
        // and 9 returns just the two that remain.
        assertNull(storage.findTourById("9"));
        assertEquals("1 2", ids(storage.getToursByIds(Arrays.asList("1", "2", "9"))));
    }

    @Test
    public void bookmarksAndDeferredFlagsAreKeptUntilCleared() {
        storage.saveAllWithUpdateTime(Arrays.asList(tour("1"), tour("2")));
        storage.addBookmark("2");
        assertEquals("2", ids(storage.getBookmarks()));
        storage.removeBookmark("2");
        assertTrue(storage.getBookmarks().isEmpty());

        TourModel first = storage.findTourById("1");
        first.setDeferredProgress(true);
        first.addDeferredListen();
        first.addDeferredListen();
        storage.saveWithUpdateTime(first);
        storage.updateDeferredClearProgress("2", true);
        assertEquals("1", ids(storage.getDeferredProgressTours()));
        // The two addDeferredListen calls made before the save show up as a count of 2.
        assertEquals(2, storage.getDeferredListenTours().get(0).getDeferredListens());
        assertEquals("2", ids(storage.getDeferredClearProgressTours()));

        storage.clearDeferredProgress(1);
        storage.updateDeferredClearProgress("2", false);
        assertTrue(storage.getDeferredProgressTours().isEmpty());
        assertTrue(storage.getDeferredClearProgressTours().isEmpty());
    }

    @Test
    public void logsAndToursAreClearedAsTheAppAsks() {
        List<String> where = TourPreferences.getInstance().getUserLocation();
        storage.saveAll(Collections.singletonList(new LogDbItem("101", where, "tour start")));
        storage.saveWithUpdateTime(tour("101"));
        assertEquals("tour start", storage.getAllLogs().get(0).getAction());

        // Clearing logs leaves tours in place; only clearAllTours removes tour 101.
        storage.clearLogs();
        assertTrue(storage.getAllLogs().isEmpty());
        assertEquals("101", storage.findTourById("101").getId());
        storage.clearAllTours();
        assertNull(storage.findTourById("101"));
    }

    @Test
    public void theLastListenTakesBackTheTourAndDeferredListensStopAtZero() {
        TourModel tour = tour("101");
        tour.setBought(1);
        tour.setListen("2");
        // With listen "2", the first decrease leaves the tour bought; the second reaches "0" and
        // takes the purchase back.
        TourUtils.decreaseListen(tour);
        assertTrue(tour.isBought());
        TourUtils.decreaseListen(tour);
        assertEquals("0", tour.getListen());
        assertFalse(tour.isBought());

        tour.addDeferredListen();
        tour.decreaseDeferredListens();
        // One deferred listen decreased twice ends at 0, not -1.
        tour.decreaseDeferredListens();
        assertEquals(0, tour.getDeferredListens());
    }
}
