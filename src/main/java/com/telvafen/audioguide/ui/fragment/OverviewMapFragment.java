package com.telvafen.audioguide.ui.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.TourMapAdapter;

import app.support.AppLogger;
import app.support.TourHelper;
import app.support.TourPreferences;

import butterknife.BindView;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.c_2;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.k_2;
import com.mapbox.mapboxsdk.location.l_2;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.a0_2;
import com.mapbox.mapboxsdk.maps.n_2;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.BannerWhatsNew;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.view.SnapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Map of tours with a horizontal snapping list underneath. Marker i, list item i and tours.get(i)
 * must always refer to the same tour.
 */
public class OverviewMapFragment extends BaseEventFragment implements SnapRecyclerView.OnSnapEndedListener {
    public static final String TAG = OverviewMapFragment.class.getSimpleName();

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rvNearbyTours)
    SnapRecyclerView rvNearbyTours;
    LinearLayoutManager layoutManager;

    private n_2 mapboxMap;
    private List<TourModel> tours;
    /**
     * Kept parallel to tours and rebuilt in tour order by populateTours.
     */
    private List<Marker> markers = new ArrayList<>();
    private int selectedMarkerIndex = 0;
    private k_2 locationEngine;
    /**
     * Counts every call to selectMarker and drives the full icon reset on every third change.
     */
    private int selectionChangeCount = 0;

    public static OverviewMapFragment newInstance() {
        OverviewMapFragment fragment = new OverviewMapFragment();
        return fragment;
    }

    private void addMarker(final TourModel t) {
        com.mapbox.mapboxsdk.annotations.f_2 markerOptions = new com.mapbox.mapboxsdk.annotations.f_2().d(t.getLocation()).c(createMarkerIcon(t, false));
        Marker marker = mapboxMap.a(markerOptions);
        markers.add(marker);
    }

    @Override
    public boolean J0(MenuItem item) {
        if (item.getItemId() == R.id.menu_show_my_location) {
            showMyLocation();
            return true;
        }
        return false;
    }

    @Override
    public void y0(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_map, menu);
        super.y0(menu, inflater);
    }

    @Override
    public void U0(View view, Bundle savedInstanceState) {
        super.U0(view, savedInstanceState);
        AppLogger.logStartPage(TAG);

        ((BaseActivity) n()).setHomeUpEnabled(true);
        ((MainActivityNew) n()).transformToolbar(808, getStringProvider().getText("map_serach_title"), null);
        ((MainActivityNew) n()).setToolbarHidden(false);

        final List<TourModel> localTours = QwixiApp.getInstance().getLocalStorage().getTours();
        tours = TourPreferences.getInstance().isFiltersApplied() ? TourHelper.applyFilters(u(), localTours) : localTours;
        // Filters take precedence over the banner-only tag. If the banner is not found, tours
        // keeps the list assigned above.
        if (TourPreferences.getInstance().isFiltersApplied()) {
            tours = TourHelper.applyFilters(u(), QwixiApp.getInstance().getLocalStorage().getTours());
        } else if (TourPreferences.getInstance().hasBannerOnlyFilterTag()) {
            String bannerId = "14"; // id of the What's new banner
            BannerWhatsNew banner = QwixiApp.getInstance().getLocalStorage().getBannerById(bannerId);
            if (banner != null) {
                tours = QwixiApp.getInstance().getLocalStorage().getToursByIds(banner.getParameters().getExcursionList());
            }
        } else {
            tours = QwixiApp.getInstance().getLocalStorage().getTours();
        }

        // Guarantees the adapter and marker loop always get a list, even an empty one.
        if (tours == null) {
            tours = new ArrayList<>();
        }
        // Markers are only created once the map is ready, so markers stays empty until then.
        mapView.r(this::onMapReady);
        G1(true);

        layoutManager = new LinearLayoutManager(n(), LinearLayoutManager.HORIZONTAL, false);
        rvNearbyTours.setLayoutManager(layoutManager);
        rvNearbyTours.setOnSnapEndedListener(this);
    }

    /**
     * populateTours must run before the saved index is checked against markers. A saved -1 means
     * no position and falls back to 0. The camera moves to zoom 13 only when that index exists.
     */
    private void onMapReady(final n_2 mapboxMap) {
        AppLogger.logAction("getMapAsync");
        this.mapboxMap = mapboxMap;

        locationEngine = mapboxMap.w();
        populateTours();
        this.mapboxMap.g0(this::onMarkerClick);
        int index = TourPreferences.getInstance().getLastSnapPosition();
        Log.d(TAG, "**onViewCreated index: " + index);
        initLocationComponent();
        index = index == -1 ? 0 : index;
        if (markers.size() > index) {
            this.mapboxMap.j(com.mapbox.mapboxsdk.camera.b_2.f(markers.get(index).n(), 13));
        }
    }

    private void populateTours() {
        AppLogger.logAction("fillData");
        // With the bound views already cleared there is nothing to draw into, so the screen is
        // left.
        if (rvNearbyTours == null && n() != null) {
            n().onBackPressed();
            return;
        }
        TourMapAdapter adapter = new TourMapAdapter(u(), tours,
                (id, position) -> onTourClicked(id, position)
        );
        rvNearbyTours.setAdapter(adapter);
        mapboxMap.n();
        // Cleared before re-adding so markers stays index-aligned with tours.
        markers.clear();

        for (TourModel t : tours) {
            addMarker(t);
        }
        // Highlights the marker of the last tour opened from the list; -1 falls back to the first.
        int position = TourPreferences.getInstance().getLastSnapPosition();
        position = position == -1 ? 0 : position;

        if (markers.size() > position) {
            updateMarkerIcon(position, true);
        }
    }

    @Override
    public void P0(int requestCode, String[] permissions, int[] grantResults) {
        super.P0(requestCode, permissions, grantResults);
        // 22 is the request code both permission requests in this class use. Only the first
        // result, fine location, is checked.
        if (requestCode == 22 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showMyLocation();
        }
    }

    @Override
    public void A0() {
        super.A0();
        if (mapView != null) {
            // The field is nulled after teardown so the guard in R0 skips it from then on.
            mapView.z();
            mapView = null;
        }
    }

    private void onTourClicked(String idExcursion, int position) {
        // Saved so that returning to the map restores the camera and highlighted marker.
        TourPreferences.getInstance().setLastSnapPosition(position);
        ((MainActivityNew) n()).showFragment(TourInfoFragment.newInstance(idExcursion, null));
    }

    /**
     * Quest is checked before museum, so a tour flagged as both gets the quest icon. The selected
     * variant uses the _active drawable.
     */
    private c_2 createMarkerIcon(TourModel tour, boolean isSelected) {
        com.mapbox.mapboxsdk.annotations.d_2 markerFactory = com.mapbox.mapboxsdk.annotations.d_2.d(u());
        if (tour.isQuest()) {
            c_2 icon = markerFactory.c(isSelected ? R.drawable.ic_quest_active : R.drawable.ic_quest);
            return icon;
        } else if (tour.isMuseum()) {
            c_2 icon = markerFactory.c(isSelected ? R.drawable.ic_museum_active : R.drawable.ic_museum);
            return icon;
        } else {
            c_2 icon = markerFactory.c(isSelected ? R.drawable.ic_tour_active : R.drawable.ic_tour);
            return icon;
        }
    }

    private void initLocationComponent() {
        AppLogger.logAction("initLocation");
        if (mapboxMap == null) {
            n().onBackPressed();
            return;
        }
        // Without either location permission, the request is made and the style is not loaded.
        if (ContextCompat.checkSelfPermission(u(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(u(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 22);
            return;
        }
        mapboxMap.l0("mapbox://styles/mapbox/light-v10", style -> onStyleLoaded(style));
    }

    private void onStyleLoaded(a0_2 style) {
        locationEngine = mapboxMap.w();
        l_2 options = new l_2.b_2(w1(), style).b(q9.f_2.a(w1())).a();
        locationEngine.p(options);
        locationEngine.N(true);
    }

    /**
     * Always returns true. A marker not in markers gives -1, and selectMarker then only
     * un-highlights the previous one.
     */
    private boolean onMarkerClick(Marker m) {
        AppLogger.logAction("OnMarkerClick");
        int index = markers.indexOf(m);

        if (selectedMarkerIndex != index) {
            final int prevIndex = selectedMarkerIndex;
            selectMarker(prevIndex, index);
            layoutManager.x1(index);
        }
        return true;
    }

    /**
     * Relies on tours and markers sharing indices.
     */
    private void updateMarkerIcon(int index, boolean isSelected) {
        Marker old = markers.get(index);
        TourModel correspondingTour = tours.get(index);
        c_2 markerIcon = createMarkerIcon(correspondingTour, isSelected);
        old.s(markerIcon);
    }

    private void showMyLocation() {
        AppLogger.logAction("showMe");
        if (ContextCompat.checkSelfPermission(u(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(u(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 22);
            return;
        }
        if (locationEngine == null) {
            return;
        }
        // Uses the last known location if there is one. Otherwise one location request is made and
        // the camera only moves if it returns a location. Failures are ignored.
        Location location = locationEngine.w();
        if (location != null) {
            AppLogger.logAction("getLastKnownLocation");
            mapboxMap.j(com.mapbox.mapboxsdk.camera.b_2.f(new LatLng(location), 13));
        } else {
            q9.c_2 task = locationEngine.x();
            if (task != null) {
                task.a(new q9.d_2<q9.i_2>() {
                    @Override
                    public void b(Exception exception) {
                    }

                    @Override
                    public void a(q9.i_2 response) {
                        AppLogger.logAction("onLocationChanged");
                        Location location = response.f();
                        if (location == null) {
                            return;
                        }
                        mapboxMap.j(com.mapbox.mapboxsdk.camera.b_2.f(new LatLng(location), 13));
                    }
                });
            }
        }
    }

    @Override
    public void L0() {
        super.L0();
        mapView.B();
    }

    @Override
    public void Q0() {
        super.Q0();
        mapView.C();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.A();
    }

    @Override
    public void R0(Bundle outState) {
        super.R0(outState);
        if (mapView != null) {
            mapView.D(outState);
        }
    }

    /**
     * A -1 on either side is skipped. selectedMarkerIndex is left unchanged when the new index is
     * -1.
     */
    private void selectMarker(int prevIndex, int index) {
        selectionChangeCount++;
        if (prevIndex != -1) {
            updateMarkerIcon(prevIndex, false);
        }
        if (index != -1) {
            updateMarkerIcon(index, true);
            selectedMarkerIndex = index;
        }

        // unselect non-selected markers every third selection change
        if (selectionChangeCount > 0 && selectionChangeCount % 3 == 0) {
            for (int i = 0; i < markers.size(); i++) {
                if (i != index) {
                    updateMarkerIcon(i, false);
                }
            }
        }
    }

    @Override
    public void onSnapEnded(int previous, int current) {
        Log.d("MARKERS", "*previous = " + previous + "; current = " + current);
        if (previous != current) {
            AppLogger.logAction("onSnapEnded previous = " + previous + " current = " + current);
            selectMarker(previous, current);
            mapboxMap.j(com.mapbox.mapboxsdk.camera.b_2.f(markers.get(current).n(), 13));
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_overview_map;
    }
}
