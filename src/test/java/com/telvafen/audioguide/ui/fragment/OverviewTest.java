/*
 * Tests the tour catalogue, its banner, filter, bookmarks and map against the shared local
 * backend, starting a fresh main activity for each scenario. overviewWithTours waits until the
 * overview fragment's list shows all four backend tours, and find looks views up only inside the
 * current content fragment, so it returns null while that fragment has no view. Request counts
 * here are taken over the server's whole log with no per-test mark, so several of them are
 * compared with exact numbers. Some state lasts beyond one activity, such as a closed banner, the
 * stored location and the update timestamp, and later activities in the same test are expected to
 * see it.
 */
package com.telvafen.audioguide.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import app.support.TourPreferences;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A 2400dp tall screen gives the list room to lay out all four tour rows at once.
 */
@Config(qualifiers = "w360dp-h2400dp")
public class OverviewTest extends AppTestBase {

    /**
     * Titles of the four backend tours; as a set, comparisons ignore the list order.
     */
    private static final HashSet<String> ALL = new HashSet<>(Arrays.asList("Riga Old Town Walk", "Riga Riddle Quest", "Museum of Riga History",
            "Art Nouveau Route Quest"));

    private static View find(MainActivityNew main, int id) {
        // Null both when the content fragment has no view yet and when the view lacks the id; the
        // banner test relies on the second case.
        return content(main).getView() == null ? null : content(main).getView().findViewById(id);
    }

    private static List<String> rowTitles(MainActivityNew main) {
        return rows(main, R.id.tvTourTitle);
    }

    private static List<String> rows(MainActivityNew main, int id) {
        // Collects the given text view from each row of the content's list, so the order is the
        // list's display order.
        return AccountSteps.texts((RecyclerView) find(main, R.id.recyclerView), id);
    }

    private static MainActivityNew overviewWithTours() {
        // No extras, so the activity opens on the overview; this returns only when every tour is
        // listed.
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        waitFor(() -> content(main) instanceof OverviewFragment && rowTitles(main).size() == ALL.size());
        return main;
    }

    private static long requests(String path) {
        // Counts every method and every earlier test's requests, since this class keeps no mark.
        return server.requests().stream().filter(r -> r.path.equals("/api2/" + path)).count();
    }

    @Test
    public void overviewListsTheBackendTours() {
        // Labels are needed for the tour type texts and the "km" unit.
        loadLabels();
        MainActivityNew main = overviewWithTours();
        assertEquals(ALL, new HashSet<>(rowTitles(main)));
        assertTrue(requests("last_update") > 0 && requests("list_new") > 0);
        // The filter bar stays hidden while no filter is applied.
        assertEquals(View.GONE, find(main, R.id.lFilter).getVisibility());
        // nearest first, in km from the stored position (the default one, by the walk's start)
        assertEquals(Arrays.asList("Tour", "Quest", "Museum", "Quest"), rows(main, R.id.tvTourType));
        assertEquals(Arrays.asList("0.03km", "0.54km", "0.64km", "0.92km"), rows(main, R.id.tvDistance));

        // stored at the museum, the next catalogue load (as after a language change) measures from there
        TourPreferences.getInstance().setUserLocation(Arrays.asList("56.94890", "24.10440"));
        // Clearing the update timestamp makes the next launch reload the catalogue, which measures
        // distances from the newly stored location.
        TourPreferences.getInstance().setLastDbUpdateTimestamp(0);
        MainActivityNew moved = overviewWithTours();
        // The distances are recomputed from the museum, so it comes first at 0km and the others
        // are reordered by distance.
        waitFor(() -> rows(moved, R.id.tvDistance).equals(Arrays.asList("0km", "0.32km", "0.61km", "1km")));
        assertEquals(Arrays.asList("Museum of Riga History", "Riga Riddle Quest", "Riga Old Town Walk", "Art Nouveau Route Quest"),
                rowTitles(moved));
    }

    @Test
    public void bannerShowsAndItsCloseKeepsItAway() {
        MainActivityNew main = overviewWithTours();
        waitFor(() -> find(main, R.id.btn_close_banner) != null);
        assertEquals("New: Riga Riddle Quest", ((TextView) find(main, R.id.txt_banner_title)).getText().toString());
        find(main, R.id.btn_close_banner).performClick();
        settle();
        // Closing removes the banner view, and the second activity below confirms that the choice
        // is stored.
        assertNull(find(main, R.id.btn_close_banner));

        MainActivityNew again = overviewWithTours();
        settle();
        assertNull(find(again, R.id.btn_close_banner));
    }

    @Test
    public void filterNarrowsTheListAndItsCloseRestoresIt() {
        loadLabels();
        MainActivityNew main = overviewWithTours();
        // The floating button opens the filter screen over the overview.
        main.findViewById(R.id.fab).performClick();
        waitFor(() -> content(main) instanceof FilterFragment);
        find(main, R.id.tvTourDuration).performClick();
        AlertDialog durations = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 of the duration list is the 1 h to 1 h 30 min range; the dialog is then cancelled
        // without changing the filter.
        assertEquals("From 1 h to 1 h 30 min", durations.getListView().getAdapter().getItem(2));
        assertEquals("OK", durations.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        durations.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        CheckBox quests = (CheckBox) find(main, R.id.cbQuests);
        assertTrue(quests.isChecked());
        // Quests are ticked by default; unticking them and going back leaves only the two tours
        // that are not quests.
        quests.performClick();
        main.onBackPressed();
        List<String> noQuest = Arrays.asList("Riga Old Town Walk", "Museum of Riga History");
        waitFor(() -> content(main) instanceof OverviewFragment && rowTitles(main).equals(noQuest));

        // free only: ticked hides the paid walk, unticked shows it again
        for (List<String> shown : Arrays.asList(Collections.singletonList("Museum of Riga History"), noQuest)) {
            find(main, R.id.lFilter).performClick();
            waitFor(() -> content(main) instanceof FilterFragment);
            find(main, R.id.cbFreeOnly).performClick();
            main.onBackPressed();
            waitFor(() -> content(main) instanceof OverviewFragment && rowTitles(main).equals(shown));
        }

        // The close button on the filter bar clears every filter, so all four tours return.
        find(main, R.id.imgBtnFilterTextClose).performClick();
        waitFor(() -> rowTitles(main).size() == ALL.size());
    }

    @Test
    public void bookmarksAreListedAndASwipeDeleteReachesTheServer() {
        MainActivityNew main = overviewWithTours();
        QwixiApp.getInstance().getRepository().addFavourite("101");
        QwixiApp.getInstance().getRepository().addFavourite("103");
        // Each add sends one POST to that tour's path, so both counts being 1 means the server
        // holds both bookmarks.
        waitFor(() -> requests("user/favorite/101") == 1 && requests("user/favorite/103") == 1);
        shadowOf(main).clickMenuItem(R.id.menu_bookmark);
        waitFor(() -> content(main) instanceof BookmarksFragment && rowTitles(main).size() == 2);
        waitFor(() -> requests("user/flist") > 0);
        // the server's list replaces the stored results (which can't remove a row) before the delete, as on a phone
        settle();

        // The first laid-out row is whichever bookmark the list shows first, so the deleted id is
        // worked out from its title below.
        View row = ((RecyclerView) find(main, R.id.recyclerView)).getChildAt(0);
        String deleted = ((TextView) row.findViewById(R.id.tvTourTitle)).getText().toString();
        SwipeLayout swipe = row.findViewById(R.id.swipe);
        // A touch stream from 10 px inside the right edge, dragged 200 px left over 100 ms, opens
        // the swipe layout and shows its trash button.
        long t = SystemClock.uptimeMillis();
        float y = swipe.getHeight() / 2f;
        float x = swipe.getWidth() - 10;
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 200, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x - 200, y, 0));
        assertEquals(SwipeLayout.Status.Open, swipe.getOpenStatus());
        row.findViewById(R.id.trash).performClick();

        // Deleting sends the second POST to the same path, so that path's count reaches 2 and one
        // row is left.
        String id = deleted.equals("Riga Old Town Walk") ? "101" : "103";
        waitFor(() -> requests("user/favorite/" + id) == 2 && rowTitles(main).size() == 1);
        assertTrue(!rowTitles(main).contains(deleted));
    }

    @Test
    public void mapShowsCachedToursAsMarkersAndSelectingAnItemMovesTheCamera() {
        // GPS is turned on before the map opens.
        gpsOn();
        MainActivityNew main = overviewWithTours();
        shadowOf(main).clickMenuItem(R.id.menu_view_on_map);
        waitFor(() -> content(main) instanceof OverviewMapFragment);
        // One-element array so that the async callback can hand the map back from inside the
        // lambda.
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) find(main, R.id.mapView)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null && map[0].getMarkers().size() == ALL.size());
        RecyclerView items = (RecyclerView) find(main, R.id.rvNearbyTours);
        waitFor(() -> items.getAdapter().getItemCount() == ALL.size() && items.getChildCount() > 0);

        // Flinging the carousel selects another item; the camera then centres on the second marker
        // at zoom 13.
        items.fling(5000, 0);
        Marker second = map[0].getMarkers().get(1);
        waitFor(() -> second.getPosition().equals(map[0].getCameraPosition().target));
        assertEquals(13, map[0].getCameraPosition().zoom, 0.01);
    }

    @Test
    public void mapOfflineShowsTheConnectionError() {
        MainActivityNew main = overviewWithTours();
        loadLabels();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the map screen is refused with a toast and the overview stays.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(main).clickMenuItem(R.id.menu_view_on_map);
        settle();
        assertEquals("Connection error", ShadowToast.getTextOfLatestToast());
        assertTrue(content(main) instanceof OverviewFragment);
    }
}
