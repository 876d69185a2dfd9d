/*
 * Runs on the IntentService worker thread to find which objects of a tour lie within 50 meters of
 * the user: it loads the tour by id from local storage, measures each object's distance from the
 * given coordinates, and sends the matching object ids to PlaybackService as a
 * CustomAudioChangedEvent under the action ObjectIsInRangeLocation.
 */
package com.telvafen.audioguide.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Location;
import android.util.Log;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.api.eventBus.new_api_events.CustomAudioChangedEvent;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.service.audio.PlaybackService;

import java.util.ArrayList;
import java.util.List;

public class TourPlayLocationService extends IntentService {

    private final static String TAG = TourPlayLocationService.class.getSimpleName();
    /**
     * Set in onHandleIntent right before getObjectsInRange reads it, so that method may only be
     * called after the load.
     */
    private TourModel tourModel;

    public TourPlayLocationService() {
        super("TourPlayLocationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }

        String tourId = intent.getStringExtra("extra_tour_points");

        // Missing coordinates default to 0.0, which is still measured as a real position.
        double userLat = intent.getDoubleExtra("extra_user_lat", 0);
        double userLng = intent.getDoubleExtra("extra_user_lng", 0);

        // Integer.parseInt throws NumberFormatException when the tour id extra is absent or not a
        // number.
        tourModel = QwixiApp.getInstance().getLocalStorage().getTourById(Integer.parseInt(tourId));

        List<NewObjectItem> objectItems = getObjectsInRange(userLat, userLng);

        List<String> ids = new ArrayList<>();

        // With no object in range, PlaybackService is not started.
        if (objectItems.size() > 0) {
            for (NewObjectItem item : objectItems) {
                ids.add(item.getId());
            }

            CustomAudioChangedEvent event = new CustomAudioChangedEvent(ids);
            Intent intentObject = new Intent(this, PlaybackService.class);
            intentObject.setAction("ObjectIsInRangeLocation");
            intentObject.putExtra("ObjectIsInRangeLocation", event);

            startService(intentObject);
        }
    }

    private List<NewObjectItem> getObjectsInRange(double userLat, double userLng) {

        Log.d(TAG, "getObjectsInRange: ");

        List<NewObjectItem> properObjects = new ArrayList<>();

        // A single-element array that distanceBetween overwrites with the distance for each object
        // in turn.
        float distanceInMeters[] = new float[1];

        for (int i = 0; i < tourModel.getObjects().size(); i++) {
            NewObjectItem objectItem = tourModel.getObjects().get(i);
            Location.distanceBetween(userLat, userLng, Double.parseDouble(objectItem.getLat()), Double.parseDouble(objectItem.getLng()), distanceInMeters);
            // Inclusive limit: an object 50.0 m away is included, one at 50.1 m is not.
            if (distanceInMeters[0] <= 50) {
                properObjects.add(objectItem);
            }
        }

        return properObjects;
    }
}
