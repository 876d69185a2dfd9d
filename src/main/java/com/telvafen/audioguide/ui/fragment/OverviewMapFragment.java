/*
 * Shows tours as markers on a Mapbox map beside a horizontal snapping list of the same tours,
 * keeping the active marker and the snapped item in step. onViewCreated picks the tour list from
 * filters, a stored banner's excursions or all completed tours, then requests the map. onMapReady
 * fills the list and markers, restores the last snapped position and starts location display when
 * permission allows. markers and tours share indices, so a marker tap, a list snap and the saved
 * snap position address the same tour, and opening a tour saves its position first.
 */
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
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.BannerWhatsNew;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.view.SnapRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OverviewMapFragment extends BaseEventFragment implements SnapRecyclerView.OnSnapEndedListener {
    public static final String TAG = OverviewMapFragment.class.getSimpleName();

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.rvNearbyTours)
    SnapRecyclerView rvNearbyTours;
    /**
     * Kept so a marker tap can scroll the list to the matching item.
     */
    LinearLayoutManager layoutManager;

    private MapboxMap mapboxMap;
    private List<TourModel> tours;
    /**
     * One marker per entry of tours in the same order; populateTours rebuilds it so markers.get(i)
     * belongs to tours.get(i), which updateMarkerIcon and onMarkerClick depend on.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Index of the marker currently drawn with the active icon.
     */
    private int selectedMarkerIndex = 0;
    private LocationComponent locationEngine;
    /**
     * Counts selection changes so that selectMarker resets the other markers on each third change.
     */
    private int selectionChangeCount = 0;

    public static OverviewMapFragment newInstance() {
        OverviewMapFragment fragment = new OverviewMapFragment();
        return fragment;
    }

    /**
     * Each marker starts with its inactive icon, and its place in markers matches the tour's place
     * in tours because populateTours adds them in list order.
     */
    private void addMarker(final TourModel t) {
        com.mapbox.mapboxsdk.annotations.MarkerOptions markerOptions = new com.mapbox.mapboxsdk.annotations.MarkerOptions().position(t.getLocation()).icon(createMarkerIcon(t, false));
        Marker marker = mapboxMap.addMarker(markerOptions);
        markers.add(marker);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_show_my_location) {
            showMyLocation();
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_map, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);

        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        ((MainActivityNew) getActivity()).transformToolbar(808, getStringProvider().getText("map_serach_title"), null);
        ((MainActivityNew) getActivity()).setToolbarHidden(false);

        final List<TourModel> localTours = QwixiApp.getInstance().getLocalStorage().getCompletedToursByDistance();
        // When the banner-only tag is set but the banner is not stored, this first assignment, the
        // completed tours by distance, is what remains; the other branches below replace it.
        tours = TourPreferences.getInstance().isFiltersApplied() ? TourHelper.applyFilters(getContext(), localTours) : localTours;
        if (TourPreferences.getInstance().isFiltersApplied()) {
            tours = TourHelper.applyFilters(getContext(), QwixiApp.getInstance().getLocalStorage().getCompletedToursByDistance());
        } else if (TourPreferences.getInstance().hasBannerOnlyFilterTag()) {
            String bannerId = "14"; // id of the What's new banner
            BannerWhatsNew banner = QwixiApp.getInstance().getLocalStorage().getBanner(bannerId);
            if (banner != null) {
                tours = QwixiApp.getInstance().getLocalStorage().getToursByIds(banner.getParameters().getExcursionList());
            }
        } else {
            tours = QwixiApp.getInstance().getLocalStorage().getCompletedToursByDistance();
        }

        // An empty list keeps the adapter and the marker loop working when storage returns null.
        if (tours == null) {
            tours = new ArrayList<>();
        }
        // The map loads asynchronously; mapboxMap stays null until onMapReady, so all work that
        // needs it starts there.
        mapView.getMapAsync(this::onMapReady);
        setHasOptionsMenu(true);

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvNearbyTours.setLayoutManager(layoutManager);
        rvNearbyTours.setOnSnapEndedListener(this);
    }

    /**
     * Builds the list and markers, routes marker taps and starts location display, then centres
     * the camera at zoom 13 on the marker at the last snap position, reading -1 as the first tour;
     * with too few markers the camera is left alone.
     */
    private void onMapReady(final MapboxMap mapboxMap) {
        AppLogger.logAction("getMapAsync");
        this.mapboxMap = mapboxMap;

        locationEngine = mapboxMap.getLocationComponent();
        populateTours();
        this.mapboxMap.setOnMarkerClickListener(this::onMarkerClick);
        int index = TourPreferences.getInstance().getLastSnapPosition();
        Log.d(TAG, "**onViewCreated index: " + index);
        initLocationComponent();
        index = index == -1 ? 0 : index;
        if (markers.size() > index) {
            this.mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(markers.get(index).getPosition(), 13));
        }
    }

    /**
     * If the view is already unbound (rvNearbyTours null) the fragment backs out instead. The map
     * is cleared before markers are re-added so no stale marker remains. The saved snap position,
     * -1 read as 0, then gets the active icon; e.g. a saved 4 with three tours highlights nothing
     * and leaves selectedMarkerIndex as it was.
     */
    private void populateTours() {
        AppLogger.logAction("fillData");
        if (rvNearbyTours == null && getActivity() != null) {
            getActivity().onBackPressed();
            return;
        }
        TourMapAdapter adapter = new TourMapAdapter(getContext(), tours,
                (id, position) -> onTourClicked(id, position)
        );
        rvNearbyTours.setAdapter(adapter);
        mapboxMap.clear();
        markers.clear();

        for (TourModel t : tours) {
            addMarker(t);
        }
        int position = TourPreferences.getInstance().getLastSnapPosition();
        position = position == -1 ? 0 : position;

        if (markers.size() > position) {
            updateMarkerIcon(position, true);
            selectedMarkerIndex = position;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 22 is the request code of both permission requests in this class; only a grant of the
        // first requested permission restarts location setup, and only once the map is ready.
        if (requestCode == 22 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mapboxMap != null) {
                initLocationComponent();
            }
        }
    }

    /**
     * The MapView needs its host's lifecycle events, so pause, resume, low memory, destroy and
     * state saving are forwarded; mapView is nulled after destroy, and onSaveInstanceState checks
     * for that.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    /**
     * Saving the position lets this screen restore the same selected marker and camera target when
     * the user returns from the tour details.
     */
    private void onTourClicked(String idExcursion, int position) {
        TourPreferences.getInstance().setLastSnapPosition(position);
        ((MainActivityNew) getActivity()).showFragment(TourInfoFragment.newInstance(idExcursion, null));
    }

    /**
     * Quest is checked before museum, so a tour flagged as both gets the quest icon; isSelected
     * picks the active variant.
     */
    private Icon createMarkerIcon(TourModel tour, boolean isSelected) {
        com.mapbox.mapboxsdk.annotations.IconFactory markerFactory = com.mapbox.mapboxsdk.annotations.IconFactory.getInstance(getContext());
        if (tour.isQuest()) {
            Icon icon = markerFactory.fromResource(isSelected ? R.drawable.ic_quest_active : R.drawable.ic_quest);
            return icon;
        } else if (tour.isMuseum()) {
            Icon icon = markerFactory.fromResource(isSelected ? R.drawable.ic_museum_active : R.drawable.ic_museum);
            return icon;
        } else {
            Icon icon = markerFactory.fromResource(isSelected ? R.drawable.ic_tour_active : R.drawable.ic_tour);
            return icon;
        }
    }

    /**
     * The permission request is made only when neither fine nor coarse location is granted, and
     * its result returns through onRequestPermissionsResult. With permission, a style is loaded
     * first because the location component is activated with a loaded style.
     */
    private void initLocationComponent() {
        AppLogger.logAction("initLocation");
        if (mapboxMap == null) {
            getActivity().onBackPressed();
            return;
        }
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 22);
            return;
        }
        mapboxMap.setStyle("mapbox://styles/mapbox/light-v10", style -> onStyleLoaded(style));
    }

    private void onStyleLoaded(Style style) {
        locationEngine = mapboxMap.getLocationComponent();
        // Activation takes the loaded style and a location engine; enabling the component
        // afterwards shows the user's position on the map.
        LocationComponentActivationOptions options = new LocationComponentActivationOptions.Builder(requireContext(), style).locationEngine(com.mapbox.android.core.location.LocationEngineProvider.getBestLocationEngine(requireContext())).build();
        locationEngine.activateLocationComponent(options);
        locationEngine.setLocationComponentEnabled(true);
    }

    /**
     * indexOf gives -1 for a marker not in the list, which selectMarker treats as nothing to
     * highlight. Only a different marker changes the selection, and the list scrolls to the tapped
     * tour; returning true marks the tap as handled.
     */
    private boolean onMarkerClick(Marker m) {
        AppLogger.logAction("OnMarkerClick");
        int index = markers.indexOf(m);

        if (selectedMarkerIndex != index) {
            final int prevIndex = selectedMarkerIndex;
            selectMarker(prevIndex, index);
            layoutManager.scrollToPosition(index);
        }
        return true;
    }

    /**
     * Sets the icon of the marker at index from the tour at the same index in tours, so index must
     * be valid for both lists.
     */
    private void updateMarkerIcon(int index, boolean isSelected) {
        Marker old = markers.get(index);
        TourModel correspondingTour = tours.get(index);
        Icon markerIcon = createMarkerIcon(correspondingTour, isSelected);
        old.setIcon(markerIcon);
    }

    /**
     * Without permission only the request is made. Otherwise the component's last known fix
     * centres the camera at zoom 13; if there is none, the engine is asked for its last location
     * asynchronously, and a failure or null result leaves the camera unchanged.
     */
    private void showMyLocation() {
        AppLogger.logAction("showMe");
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 22);
            return;
        }
        if (locationEngine == null) {
            return;
        }
        Location location = locationEngine.getLastKnownLocation();
        if (location != null) {
            AppLogger.logAction("getLastKnownLocation");
            mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(new LatLng(location), 13));
        } else {
            com.mapbox.android.core.location.LocationEngine task = locationEngine.getLocationEngine();
            if (task != null) {
                task.getLastLocation(new com.mapbox.android.core.location.LocationEngineCallback<com.mapbox.android.core.location.LocationEngineResult>() {
                    @Override
                    public void onFailure(Exception exception) {
                    }

                    @Override
                    public void onSuccess(com.mapbox.android.core.location.LocationEngineResult response) {
                        AppLogger.logAction("onLocationChanged");
                        Location location = response.getLastLocation();
                        if (location == null) {
                            return;
                        }
                        mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(new LatLng(location), 13));
                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Moves the active icon from prevIndex to index; -1 on either side skips that step. On every
     * third change (3, 6, 9, and so on) all markers except index are redrawn inactive, clearing
     * any icon left active by a stale previous index; with index -1 every marker is reset.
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

    /**
     * SnapRecyclerView calls this when a snap settles; previous and current are list positions
     * that double as marker indices, so current must lie within markers for the camera move.
     */
    @Override
    public void onSnapEnded(int previous, int current) {
        Log.d("MARKERS", "*previous = " + previous + "; current = " + current);
        if (previous != current) {
            AppLogger.logAction("onSnapEnded previous = " + previous + " current = " + current);
            selectMarker(previous, current);
            mapboxMap.animateCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngZoom(markers.get(current).getPosition(), 13));
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_overview_map;
    }
}
