// Stand-in for the Mapbox Maps SDK 9 (its renderer is native, Android ABIs only): keeps markers, polylines, camera, style and UI settings, and calls the app's marker-click listener on a tap.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    // Web Mercator world size at zoom 0, in dp, as the SDK's 512 px tiles.
    private static final double TILE_SIZE = 512;
    private static final double MIN_ZOOM = 0;
    private static final double MAX_ZOOM = 25.5;
    private static final double MAX_LATITUDE = 85.051128779806604;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final LocationComponent locationComponent = new LocationComponent();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder()
            .target(new LatLng(0, 0)).zoom(0).tilt(0).bearing(0).build();
    private Style style;
    private OnMarkerClickListener onMarkerClickListener;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /**
     * The settings are only stored; nothing here draws a compass or handles rotate gestures, as
     * the Mapbox map does.
     */
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public void setStyle(final String uri, final Style.OnStyleLoaded callback) {
        // The style stays null until the posted task runs, and the URI is never loaded; the Mapbox
        // map downloads and parses the style from it.
        style = null;
        handler.post(() -> {
            style = new Style(uri);
            if (callback != null) {
                callback.onStyleLoaded(style);
            }
        });
    }

    public Marker addMarker(MarkerOptions markerOptions) {
        Marker marker = markerOptions.getMarker();
        markers.add(marker);
        return marker;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public Polyline addPolyline(PolylineOptions polylineOptions) {
        Polyline polyline = polylineOptions.getPolyline();
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public final CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    // No renderer, so an animation ends at once: the camera takes its final position.
    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, 300);
    }

    public final void animateCamera(CameraUpdate update, int durationMs) {
        CameraPosition next = update.getCameraPosition(this);
        if (next == null) {
            return;
        }
        cameraPosition = new CameraPosition.Builder()
                .target(next.target != null ? next.target : cameraPosition.target)
                .zoom(next.zoom >= 0 ? Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom)) : cameraPosition.zoom)
                .tilt(next.tilt >= 0 ? next.tilt : cameraPosition.tilt)
                .bearing(next.bearing >= 0 ? next.bearing : cameraPosition.bearing)
                .build();
    }

    // Fits the bounds into the view less the padding (left, top, right, bottom in px); the bearing is kept.
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        float density = mapView.getResources().getDisplayMetrics().density;
        double west = lngToX(bounds.getLonWest());
        double east = lngToX(bounds.getLonEast());
        double north = latToY(bounds.getLatNorth());
        double south = latToY(bounds.getLatSouth());
        double width = (mapView.getWidth() - padding[0] - padding[2]) / density;
        double height = (mapView.getHeight() - padding[1] - padding[3]) / density;
        double zoom = cameraPosition.zoom;
        if (width > 0 && height > 0) {
            double fit = Math.min(width / ((east - west) * TILE_SIZE), height / ((south - north) * TILE_SIZE));
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, Math.log(fit) / Math.log(2)));
        }
        double worldSize = TILE_SIZE * Math.pow(2, zoom);
        double centerX = (west + east) / 2 - (padding[0] - padding[2]) / 2.0 / density / worldSize;
        double centerY = (north + south) / 2 - (padding[1] - padding[3]) / 2.0 / density / worldSize;
        return new CameraPosition.Builder().target(new LatLng(yToLat(centerY), xToLng(centerX))).zoom(zoom).build();
    }

    /**
     * Tilt is ignored here; the Mapbox projection accounts for a tilted camera.
     */
    PointF toScreenLocation(LatLng latLng) {
        float density = mapView.getResources().getDisplayMetrics().density;
        double worldSize = TILE_SIZE * Math.pow(2, cameraPosition.zoom);
        double dx = (lngToX(latLng.getLongitude()) - lngToX(cameraPosition.target.getLongitude())) * worldSize;
        double dy = (latToY(latLng.getLatitude()) - latToY(cameraPosition.target.getLatitude())) * worldSize;
        double bearing = Math.toRadians(cameraPosition.bearing);
        double x = dx * Math.cos(bearing) + dy * Math.sin(bearing);
        double y = -dx * Math.sin(bearing) + dy * Math.cos(bearing);
        return new PointF((float) (mapView.getWidth() / 2.0 + x * density), (float) (mapView.getHeight() / 2.0 + y * density));
    }

    // A tap inside a marker's icon (centred on its position) goes to the listener; the topmost marker wins.
    boolean onTap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (bitmap == null) {
                continue;
            }
            PointF point = toScreenLocation(marker.getPosition());
            if (Math.abs(x - point.x) <= bitmap.getWidth() / 2f && Math.abs(y - point.y) <= bitmap.getHeight() / 2f) {
                // A false return has no further effect here; in the Mapbox map the marker is then
                // selected and its info window shown.
                return onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        locationComponent.onDestroy();
    }

    private static double lngToX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double latToY(double latitude) {
        double phi = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(phi) + 1 / Math.cos(phi)) / Math.PI) / 2;
    }

    private static double xToLng(double x) {
        return x * 360 - 180;
    }

    private static double yToLat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
