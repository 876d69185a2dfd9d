/*
 * Binds the views of OverviewMapFragment for ButterKnife: the constructor finds the MapView and
 * SnapRecyclerView by id and assigns them to the fragment's fields. unbind nulls both fields and
 * throws if the bindings were already cleared.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.mapbox.mapboxsdk.maps.MapView;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.SnapRecyclerView;

import butterknife.internal.Utils;

public class OverviewMapFragment_ViewBinding implements Unbinder {
    private OverviewMapFragment target;

    public OverviewMapFragment_ViewBinding(OverviewMapFragment target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.rvNearbyTours = Utils.findRequiredViewAsType(source, R.id.rvNearbyTours, "field 'rvNearbyTours'", SnapRecyclerView.class);
    }

    @Override
    public void unbind() {
        OverviewMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.rvNearbyTours = null;
    }
}
